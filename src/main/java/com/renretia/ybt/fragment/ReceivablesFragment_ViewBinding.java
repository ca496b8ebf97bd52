/*
 * Binds ReceivablesFragment's Tv_yd and payerList fields to the layout and routes taps on
 * payer_tv_yd to onViewClicked(). The tapped view is kept in a field so that unbind() can detach
 * its listener. unbind() first nulls target, then both fields, then the listener, and a second
 * call throws IllegalStateException.
 */
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;

public class ReceivablesFragment_ViewBinding implements Unbinder {
  private ReceivablesFragment target;

  /**
   * Set only in the constructor and cleared in unbind(). It lets unbind() reach the view whose
   * click listener must be removed.
   */
  private View view2131690095;

  @UiThread
  public ReceivablesFragment_ViewBinding(final ReceivablesFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the Tv_yd field and the click binding. castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.payer_tv_yd, "field 'Tv_yd' and method 'onViewClicked'");
    target.Tv_yd = Utils.castView(view, R.id.payer_tv_yd, "field 'Tv_yd'", TextView.class);
    view2131690095 = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeated clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.payerList = Utils.findRequiredViewAsType(source, R.id.payer_list, "field 'payerList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivablesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Tv_yd = null;
    target.payerList = null;

    // The anonymous listener captures target. Removing it stops the view from keeping the fragment
    // reachable and from calling onViewClicked() after unbind.
    view2131690095.setOnClickListener(null);
    view2131690095 = null;
  }
}

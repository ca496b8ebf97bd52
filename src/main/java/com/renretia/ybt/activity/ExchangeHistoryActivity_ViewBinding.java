/*
 * Binds ExchangeHistoryActivity's header views and list to its fields under a root view, and sends
 * back-arrow taps to onViewClicked through a debouncing listener. unbind clears those fields and
 * that listener, and may run only once.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener.
   */
  private View view2131689739;

  @UiThread
  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target) {
    // Uses the window decor view as the root, so the content view must already be set; onCreate
    // calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeHistoryActivity_ViewBinding(final ExchangeHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // Throws IllegalStateException if the id is missing under source or the view found is not an
    // LRecyclerView.
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history_exchange, "field 'lvHistory'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.headLine = null;
    target.lvHistory = null;

    view2131689739.setOnClickListener(null);
    view2131689739 = null;
  }
}

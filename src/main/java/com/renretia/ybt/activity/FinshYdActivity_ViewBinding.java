/*
 * Connects the layout's views to the fields of FinshYdActivity and routes clicks on the
 * finsh_commit view to its no-argument onViewClicked method, then undoes all of it in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor does
 * the lookups. Each lookup fails if its id is absent or the view has the wrong type. unbind may
 * run once: it nulls the target's fields and detaches the click listener held in finshCommitView.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class FinshYdActivity_ViewBinding implements Unbinder {
  private FinshYdActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other views are not tracked because no
   * listener is set on them.
   */
  private View finshCommitView;

  @UiThread
  public FinshYdActivity_ViewBinding(FinshYdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinshYdActivity_ViewBinding(final FinshYdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finsh_commit, "field 'finshCommit' and method 'onViewClicked'");
    target.finshCommit = Utils.castView(view, R.id.finsh_commit, "field 'finshCommit'", TextView.class);
    finshCommitView = view;
    // Debounced, so a rapid second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.finshYdName = Utils.findRequiredViewAsType(source, R.id.finsh_yd_name, "field 'finshYdName'", TextView.class);
    target.finshPrice = Utils.findRequiredViewAsType(source, R.id.finsh_price, "field 'finshPrice'", TextView.class);
    target.finshEdPayPrice = Utils.findRequiredViewAsType(source, R.id.finsh_ed_pay_price, "field 'finshEdPayPrice'", EditText.class);
    target.finshEdReturnPrice = Utils.findRequiredViewAsType(source, R.id.finsh_ed_return_price, "field 'finshEdReturnPrice'", EditText.class);
    target.editTextReason = Utils.findRequiredViewAsType(source, R.id.editText_reason, "field 'editTextReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinshYdActivity target = this.target;
    // A second unbind call fails here instead of touching fields and views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finshCommit = null;
    target.iv_Back = null;
    target.tv_Header = null;
    target.finshYdName = null;
    target.finshPrice = null;
    target.finshEdPayPrice = null;
    target.finshEdReturnPrice = null;
    target.editTextReason = null;

    finshCommitView.setOnClickListener(null);
    finshCommitView = null;
  }
}

// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects AccountActivity's annotated fields to views in its layout and routes clicks on the back
 * arrow, next-step and get-code views to the single onViewClicked(View), which must tell them
 * apart by id.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * The back arrow is also kept here, apart from the target's field, so unbind can detach its
   * listener after the target is released.
   */
  private View view2131689739;

  private View view2131689798;

  private View view2131689796;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_account_code, "field 'et_code'", EditText.class);
    target.et_oldPW = Utils.findRequiredViewAsType(source, R.id.et_account_oldPW, "field 'et_oldPW'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nextStep, "field 'tv_nextStep' and method 'onViewClicked'");
    target.tv_nextStep = Utils.castView(view, R.id.tv_nextStep, "field 'tv_nextStep'", TextView.class);
    view2131689798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onViewClicked'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tv_phone = null;
    target.et_code = null;
    target.et_oldPW = null;
    target.tv_nextStep = null;
    target.tv_getCode = null;

    // Removing each listener drops the anonymous listener's hold on the activity, which would
    // otherwise keep it alive through the views.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689798.setOnClickListener(null);
    view2131689798 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
  }
}

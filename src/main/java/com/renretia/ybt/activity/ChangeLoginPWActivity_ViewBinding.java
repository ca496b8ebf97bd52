/*
 * Connects ChangeLoginPWActivity's annotated fields to views found under a root view. Clicks on
 * the back icon, the change button and the send-code button go to onViewClicked through
 * DebouncingOnClickListener. The constructor fills all nine fields and keeps the three clickable
 * views, so unbind can later null the fields and remove those listeners. unbind may succeed only
 * once per instance.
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

public class ChangeLoginPWActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes this field the marker that bindings were cleared.
   */
  private ChangeLoginPWActivity target;

  /**
   * The three stored views hold the click listeners that unbind must detach.
   */
  private View view2131689688;

  private View view2131689691;

  private View view2131689739;

  @UiThread
  public ChangeLoginPWActivity_ViewBinding(ChangeLoginPWActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPWActivity_ViewBinding(final ChangeLoginPWActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error reported when this id is
    // absent from the root.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling are looked up and cast in one step.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    view = Utils.findRequiredView(source, R.id.tv_changePW, "field 'tvChangePW' and method 'onViewClicked'");
    target.tvChangePW = Utils.castView(view, R.id.tv_changePW, "field 'tvChangePW'", TextView.class);
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pw_sendcode, "field 'tvPwSendcode' and method 'onViewClicked'");
    target.tvPwSendcode = Utils.castView(view, R.id.tv_pw_sendcode, "field 'tvPwSendcode'", TextView.class);
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phone'", TextView.class);
    target.etOldPw = Utils.findRequiredViewAsType(source, R.id.et_oldPw, "field 'etOldPw'", EditText.class);
    target.etNewPW = Utils.findRequiredViewAsType(source, R.id.et_newPW, "field 'etNewPW'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws instead of clearing anything twice.
    ChangeLoginPWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.headLine = null;
    target.tvChangePW = null;
    target.tvPwSendcode = null;
    target.tv_phone = null;
    target.etOldPw = null;
    target.etNewPW = null;
    target.et_code = null;

    // Each stored view's listener is removed before the reference is dropped, so the detached
    // views no longer call into the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
  }
}

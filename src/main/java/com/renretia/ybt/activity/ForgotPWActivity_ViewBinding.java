/*
 * Binds ForgotPWActivity's thirteen view fields from the layout and sends clicks on six of them to
 * the single onViewClicked(View) method, which switches on the view id. The one-argument
 * constructor uses the window's decor view as the search root. Each lookup throws if its id is
 * missing or the view is of another type, so the layout must contain every id listed. unbind may
 * be called once: it nulls all thirteen fields and removes the six listeners.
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

public class ForgotPWActivity_ViewBinding implements Unbinder {
  private ForgotPWActivity target;

  /**
   * The six view fields here hold the clickable views so unbind can detach their listeners after
   * the activity's own fields are cleared.
   */
  private View ivHeaderBackView;

  private View ivRegisterCodeView;

  private View tvSendCodeView;

  private View ivDisplayView;

  private View ivDisplayAgainView;

  private View tvForgotRessettingView;

  @UiThread
  public ForgotPWActivity_ViewBinding(ForgotPWActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPWActivity_ViewBinding(final ForgotPWActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast into the target field, remembered, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the six sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are looked up and cast in one call.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_forgot_phone, "field 'et_phone'", EditText.class);
    // ivRegisterCode gets a listener like the others, so its clicks reach onViewClicked with that
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_register_code, "field 'ivRegisterCode' and method 'onViewClicked'");
    target.ivRegisterCode = Utils.castView(view, R.id.iv_register_code, "field 'ivRegisterCode'", ImageView.class);
    ivRegisterCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_forgot_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fogot_sendCode, "field 'tv_sendCode' and method 'onViewClicked'");
    target.tv_sendCode = Utils.castView(view, R.id.tv_fogot_sendCode, "field 'tv_sendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivForgotPw = Utils.findRequiredViewAsType(source, R.id.iv_forgot_pw, "field 'ivForgotPw'", ImageView.class);
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_forgot_pw, "field 'et_pw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forgot_display, "field 'iv_display' and method 'onViewClicked'");
    target.iv_display = Utils.castView(view, R.id.iv_forgot_display, "field 'iv_display'", ImageView.class);
    ivDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivForgotPwAgain = Utils.findRequiredViewAsType(source, R.id.iv_forgot_pwAgain, "field 'ivForgotPwAgain'", ImageView.class);
    target.et_pwAgain = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwAgain, "field 'et_pwAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forgot_displayAgain, "field 'iv_displayAgain' and method 'onViewClicked'");
    target.iv_displayAgain = Utils.castView(view, R.id.iv_forgot_displayAgain, "field 'iv_displayAgain'", ImageView.class);
    ivDisplayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener attached; unbind removes the listeners in the same order they were attached.
    view = Utils.findRequiredView(source, R.id.tv_forgot_resetting, "field 'tvForgotResetting' and method 'onViewClicked'");
    target.tvForgotResetting = Utils.castView(view, R.id.tv_forgot_resetting, "field 'tvForgotResetting'", TextView.class);
    tvForgotRessettingView = view;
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
    ForgotPWActivity target = this.target;
    // Throwing on a second call keeps the listener removal below from dereferencing view
    // references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.et_phone = null;
    target.ivRegisterCode = null;
    target.et_code = null;
    target.tv_sendCode = null;
    target.ivForgotPw = null;
    target.et_pw = null;
    target.iv_display = null;
    target.ivForgotPwAgain = null;
    target.et_pwAgain = null;
    target.iv_displayAgain = null;
    target.tvForgotResetting = null;

    // Listeners are detached after the fields are cleared; each stored view reference is then
    // dropped as well.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    ivRegisterCodeView.setOnClickListener(null);
    ivRegisterCodeView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivDisplayView.setOnClickListener(null);
    ivDisplayView = null;
    ivDisplayAgainView.setOnClickListener(null);
    ivDisplayAgainView = null;
    tvForgotRessettingView.setOnClickListener(null);
    tvForgotRessettingView = null;
  }
}

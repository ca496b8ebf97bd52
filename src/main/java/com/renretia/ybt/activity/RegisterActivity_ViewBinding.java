// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131689739;

  private View view2131689999;

  private View view2131689998;

  private View view2131689994;

  private View view2131690000;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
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
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_Code'", EditText.class);
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_register_pw, "field 'et_pw'", EditText.class);
    target.et_PwDouble = Utils.findRequiredViewAsType(source, R.id.et_register_pwDouble, "field 'et_PwDouble'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131689999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "field 'tv_userAgreement' and method 'onViewClicked'");
    target.tv_userAgreement = Utils.castView(view, R.id.tv_userAgreement, "field 'tv_userAgreement'", TextView.class);
    view2131689998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_sendCode, "field 'tvRegisterSendCode' and method 'onViewClicked'");
    target.tvRegisterSendCode = Utils.castView(view, R.id.tv_register_sendCode, "field 'tvRegisterSendCode'", TextView.class);
    view2131689994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onViewClicked'");
    target.tvRegisterLogin = Utils.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'", TextView.class);
    view2131690000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.et_Code = null;
    target.et_pw = null;
    target.et_PwDouble = null;
    target.tvRegister = null;
    target.tv_userAgreement = null;
    target.editTextPhone = null;
    target.tvRegisterSendCode = null;
    target.tvRegisterLogin = null;
    target.cbRegister = null;

    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689999.setOnClickListener(null);
    view2131689999 = null;
    view2131689998.setOnClickListener(null);
    view2131689998 = null;
    view2131689994.setOnClickListener(null);
    view2131689994 = null;
    view2131690000.setOnClickListener(null);
    view2131690000 = null;
  }
}

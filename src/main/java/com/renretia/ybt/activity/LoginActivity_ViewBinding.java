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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives eight view fields; unbind clears this reference and then refuses to run
   * twice.
   */
  private LoginActivity target;

  /**
   * Held for the password display toggle (bound to iv_forgot_display) so unbind can detach its
   * listener.
   */
  private View view2131689891;

  /**
   * Held for the login button's listener.
   */
  private View view2131689902;

  /**
   * Held for the register link's listener.
   */
  private View view2131689903;

  /**
   * Held for the forgot-password link's listener.
   */
  private View view2131689904;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so binding must come after setContentView or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // On this screen the back arrow and header title are bound as fields only, and no listener is
    // set here; any back handling must be added in the activity.
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_Phone'", EditText.class);
    // The field is named iv_display but the id is iv_forgot_display, so search for both names when
    // changing the layout.
    view = Utils.findRequiredView(source, R.id.iv_forgot_display, "field 'iv_display' and method 'onViewClicked'");
    target.iv_display = Utils.castView(view, R.id.iv_forgot_display, "field 'iv_display'", ImageView.class);
    view2131689891 = view;
    // All four listeners feed one onViewClicked(View), which must branch on the view's id to tell
    // the display toggle, login, register and forgot-password apart. Debouncing drops taps that
    // come before the re-enable posted after the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_Pw = Utils.findRequiredViewAsType(source, R.id.et_login_pw, "field 'et_Pw'", EditText.class);
    // tvLogin is kept as a field as well as being clickable, so the activity can read or change
    // the button through it.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Register link; a missing id or a non-TextView view throws IllegalStateException with this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forgot-password link, bound the same way as the two links above and feeding the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_login_forgotPW, "field 'tvLoginForgotPW' and method 'onViewClicked'");
    target.tvLoginForgotPW = Utils.castView(view, R.id.tv_login_forgotPW, "field 'tvLoginForgotPW'", TextView.class);
    view2131689904 = view;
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
    LoginActivity target = this.target;
    // Reading this.target into a local, then clearing the field, makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, including the two header views that have no listener.
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.et_Phone = null;
    target.iv_display = null;
    target.et_Pw = null;
    target.tvLogin = null;
    target.tvLoginRegister = null;
    target.tvLoginForgotPW = null;

    // Each of the four held views has its listener removed, so nothing on screen still references
    // the captured activity.
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
  }
}

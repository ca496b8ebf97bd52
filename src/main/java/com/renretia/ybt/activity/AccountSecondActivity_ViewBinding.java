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
 * Binds AccountSecondActivity's phone and code inputs and its header, and routes taps on the back
 * arrow, tvCode and tvOver to onViewClicked(View), which receives the tapped view and must branch
 * on its id.
 */
public class AccountSecondActivity_ViewBinding implements Unbinder {
  private AccountSecondActivity target;

  private View view2131689739;

  private View view2131689805;

  private View view2131689806;

  @UiThread
  public AccountSecondActivity_ViewBinding(AccountSecondActivity target) {
    // Looks views up under the window's decor view; call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecondActivity_ViewBinding(final AccountSecondActivity target, View source) {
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
    // Plain input fields get no listener and so no stored view; findRequiredViewAsType checks both
    // presence and EditText type in one call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View can also be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131689805 = view;
    // DebouncingOnClickListener ignores a click arriving before clicks are re-enabled on the main
    // thread, so rapid taps on tvCode call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    view2131689806 = view;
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
    AccountSecondActivity target = this.target;
    // Guards against a double unbind by checking the target cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvOver = null;

    // Listeners are removed through the stored views because the target's fields were just set to
    // null.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
  }
}

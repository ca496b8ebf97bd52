// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AccountSafeActivity's header, three tappable rows and the pay-password label, and sends
 * clicks on the back arrow and the rows for changing the login password, managing cards and
 * setting the pay password to onViewClicked(View).
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * Each stored view field keeps a clickable view reachable after the target's fields are nulled,
   * so unbind can remove its listener.
   */
  private View view2131689739;

  private View view2131689799;

  private View view2131689802;

  private View view2131689800;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the decor view as root, so it only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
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
    // The description string appears in the exception when the row is missing or is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_change_loginPw, "field 'rlChangeLoginPw' and method 'onViewClicked'");
    target.rlChangeLoginPw = Utils.castView(view, R.id.rl_change_loginPw, "field 'rlChangeLoginPw'", RelativeLayout.class);
    view2131689799 = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored, so
    // onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_manage, "field 'rlCardManage' and method 'onViewClicked'");
    target.rlCardManage = Utils.castView(view, R.id.rl_card_manage, "field 'rlCardManage'", RelativeLayout.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_payPW, "field 'rlSetPayPW' and method 'onViewClicked'");
    target.rlSetPayPW = Utils.castView(view, R.id.rl_set_payPW, "field 'rlSetPayPW'", RelativeLayout.class);
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSetPayPW is bound without a listener, so it has no matching view field to clear in unbind.
    target.tvSetPayPW = Utils.findRequiredViewAsType(source, R.id.tv_set_payPW, "field 'tvSetPayPW'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Rejects a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.rlChangeLoginPw = null;
    target.rlCardManage = null;
    target.rlSetPayPW = null;
    target.tvSetPayPW = null;

    // Clearing the listeners removes the views' references to the activity held through the
    // anonymous listeners.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689799.setOnClickListener(null);
    view2131689799 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
  }
}

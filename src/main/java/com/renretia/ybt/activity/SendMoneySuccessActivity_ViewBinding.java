// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SendMoneySuccessActivity's header back image, header title and ll_tiXian_success layout
 * into its fields. A click on that layout calls the activity's no-argument onViewClicked(). unbind
 * reverses this by nulling the fields and detaching the one listener, and it can run only once.
 */
public class SendMoneySuccessActivity_ViewBinding implements Unbinder {
  private SendMoneySuccessActivity target;

  /**
   * Keeps the ll_tiXian_success view so unbind can remove its listener.
   */
  private View view2131690036;

  @UiThread
  public SendMoneySuccessActivity_ViewBinding(SendMoneySuccessActivity target) {
    // Searches from the decor view, so the activity's layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMoneySuccessActivity_ViewBinding(final SendMoneySuccessActivity target, View source) {
    this.target = target;

    View view;
    // ivHeaderBack is only stored here. This binding attaches no listener to it.
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tiXian_success, "field 'llTiXianSuccess' and method 'onViewClicked'");
    target.llTiXianSuccess = Utils.castView(view, R.id.ll_tiXian_success, "field 'llTiXianSuccess'", LinearLayout.class);
    view2131690036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneySuccessActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.llTiXianSuccess = null;

    // Removing the listener drops its captured reference to the activity.
    view2131690036.setOnClickListener(null);
    view2131690036 = null;
  }
}

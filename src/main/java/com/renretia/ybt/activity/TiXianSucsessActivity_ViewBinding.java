// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a TiXianSucsessActivity's header, three LinearLayouts and three clickable views
 * (iv_header_back, tv_tiXian_sucess, rl_right), whose clicks go to onViewClicked(View). The
 * clickable views are kept privately so unbind can remove their listeners after nulling the eight
 * activity fields. unbind throws if it is called twice.
 */
public class TiXianSucsessActivity_ViewBinding implements Unbinder {
  private TiXianSucsessActivity target;

  /**
   * This field and the two below keep the clickable views for unbind.
   */
  private View view2131689739;

  private View view2131690059;

  private View view2131689835;

  @UiThread
  public TiXianSucsessActivity_ViewBinding(TiXianSucsessActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianSucsessActivity_ViewBinding(final TiXianSucsessActivity target, View source) {
    this.target = target;

    View view;
    // The id is iv_header_back but the field is iv_back. The error text names the field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_header_back, "field 'iv_back'", ImageView.class);
    view2131689739 = view;
    // The listener captures target, and debouncing drops repeat clicks that arrive before clicking
    // is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiXian_sucess, "field 'tv_sucess' and method 'onViewClicked'");
    target.tv_sucess = Utils.castView(view, R.id.tv_tiXian_sucess, "field 'tv_sucess'", TextView.class);
    view2131690059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three LinearLayouts have no listeners here, so they are not kept in private fields.
    target.ll_tianXian = Utils.findRequiredViewAsType(source, R.id.ll_tiXian_success, "field 'll_tianXian'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_zhiJiePay_success, "field 'll_pay'", LinearLayout.class);
    target.ll_aliPay = Utils.findRequiredViewAsType(source, R.id.ll_zhiJiePay_alipaySuccess, "field 'll_aliPay'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // tvHeaderRight is stored without a listener. Clicks are taken by the rl_right view bound
    // next.
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    // rl_right is cast to RelativeLayout, so a different type in the layout throws.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view2131689835 = view;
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
    // The local copy lets the fields be nulled after this.target is set to null.
    TiXianSucsessActivity target = this.target;
    // A repeated unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_sucess = null;
    target.ll_tianXian = null;
    target.ll_pay = null;
    target.ll_aliPay = null;
    target.tvHeader = null;
    target.tvHeaderRight = null;
    target.rlRight = null;

    // Clearing the listeners breaks each view's captured link to the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
  }
}

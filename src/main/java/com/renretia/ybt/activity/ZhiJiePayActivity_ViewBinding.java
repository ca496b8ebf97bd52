/*
 * Binds ZhiJiePayActivity's header, payee details, amount field and pay button to the activity's
 * fields, and routes clicks on the back arrow and the pay button to its onViewClicked. The
 * constructor fills every field; unbind, which may run only once, nulls the eight activity fields
 * and detaches both listeners.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class ZhiJiePayActivity_ViewBinding implements Unbinder {
  private ZhiJiePayActivity target;

  /**
   * Kept only so that unbind can remove the back arrow's listener; tvPayZhiJieView below does the
   * same for the pay button.
   */
  private View ivHeaderBackView;

  private View tvPayZhiJieView;

  @UiThread
  public ZhiJiePayActivity_ViewBinding(ZhiJiePayActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiJiePayActivity_ViewBinding(final ZhiJiePayActivity target, View source) {
    this.target = target;

    View view;
    // Unlike YdDetailActivity's binding, the back arrow here is clickable and shares onViewClicked
    // with the pay button.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivHeadZhiJie = Utils.findRequiredViewAsType(source, R.id.iv_head_zhiJie, "field 'ivHeadZhiJie'", ImageView.class);
    target.tvNameZhiJie = Utils.findRequiredViewAsType(source, R.id.tv_name_zhiJie, "field 'tvNameZhiJie'", TextView.class);
    target.tvPhoneZhiJie = Utils.findRequiredViewAsType(source, R.id.tv_phone_zhiJie, "field 'tvPhoneZhiJie'", TextView.class);
    // The binding only stores this EditText and attaches no text listener to it.
    target.etMoneyZhiJie = Utils.findRequiredViewAsType(source, R.id.et_money_zhiJie, "field 'etMoneyZhiJie'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_zhiJie, "field 'tvPayZhiJie' and method 'onViewClicked'");
    target.tvPayZhiJie = Utils.castView(view, R.id.tv_pay_zhiJie, "field 'tvPayZhiJie'", TextView.class);
    tvPayZhiJieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTixian = Utils.findRequiredViewAsType(source, R.id.rl_tixian, "field 'rlTixian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiJiePayActivity target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.ivHeadZhiJie = null;
    target.tvNameZhiJie = null;
    target.tvPhoneZhiJie = null;
    target.etMoneyZhiJie = null;
    target.tvPayZhiJie = null;
    target.rlTixian = null;

    // Detaching both listeners releases the activity they hold; each private field is nulled
    // afterwards.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvPayZhiJieView.setOnClickListener(null);
    tvPayZhiJieView = null;
  }
}

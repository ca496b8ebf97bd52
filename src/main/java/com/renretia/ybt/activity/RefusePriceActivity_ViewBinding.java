/*
 * Attaches RefusePriceActivity's annotated fields to views found by id and routes clicks on the
 * submit text to the no-argument onViewClicked. Every lookup is required, so a layout that lacks
 * any of these ids fails at bind time instead of leaving a null field. The submit view is the only
 * one kept as a reference, because it is the only one with a listener for unbind to remove; unbind
 * also nulls every field and rejects a second call.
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

public class RefusePriceActivity_ViewBinding implements Unbinder {
  private RefusePriceActivity target;

  private View view2131689858;

  @UiThread
  public RefusePriceActivity_ViewBinding(RefusePriceActivity target) {
    // Looks up views under the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefusePriceActivity_ViewBinding(final RefusePriceActivity target, View source) {
    this.target = target;

    View view;
    // The back icon only gets its field here; its click listener is set in the activity's
    // onCreate.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.priceContent = Utils.findRequiredViewAsType(source, R.id.price_content, "field 'priceContent'", TextView.class);
    target.ydTvYdPrice = Utils.findRequiredViewAsType(source, R.id.yd_tv_yd_price, "field 'ydTvYdPrice'", TextView.class);
    target.ydTvPayPrice = Utils.findRequiredViewAsType(source, R.id.yd_tv_pay_price, "field 'ydTvPayPrice'", TextView.class);
    target.ydTvReturnPrice = Utils.findRequiredViewAsType(source, R.id.yd_tv_return_price, "field 'ydTvReturnPrice'", TextView.class);
    target.tvWhoPrice = Utils.findRequiredViewAsType(source, R.id.tv_who_price, "field 'tvWhoPrice'", TextView.class);
    target.ydTvYdPrice01 = Utils.findRequiredViewAsType(source, R.id.yd_tv_yd_price01, "field 'ydTvYdPrice01'", TextView.class);
    target.edTvPayerMoney = Utils.findRequiredViewAsType(source, R.id.ed_tv_payer_money, "field 'edTvPayerMoney'", EditText.class);
    target.edTvReturnMonry = Utils.findRequiredViewAsType(source, R.id.ed_tv_return_monry, "field 'edTvReturnMonry'", EditText.class);
    target.linearReturnAndPay = Utils.findRequiredViewAsType(source, R.id.linear_return_and_pay, "field 'linearReturnAndPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post_tj, "field 'tvPostTj' and method 'onViewClicked'");
    target.tvPostTj = Utils.castView(view, R.id.tv_post_tj, "field 'tvPostTj'", TextView.class);
    view2131689858 = view;
    // Ignores further clicks until a re-enable posted to the main thread runs, so a fast double
    // tap triggers Refuse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefusePriceActivity target = this.target;
    // target is cleared before the fields so that a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Header = null;
    target.priceContent = null;
    target.ydTvYdPrice = null;
    target.ydTvPayPrice = null;
    target.ydTvReturnPrice = null;
    target.tvWhoPrice = null;
    target.ydTvYdPrice01 = null;
    target.edTvPayerMoney = null;
    target.edTvReturnMonry = null;
    target.linearReturnAndPay = null;
    target.tvPostTj = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}

/*
 * Finds the twelve annotated views of the detail activity in a root view and assigns them to its
 * fields. No click listeners are attached here, so unbind() only has to clear the fields.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class SendMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second call can be detected.
   */
  private SendMoneyDetailActivity target;

  @UiThread
  public SendMoneyDetailActivity_ViewBinding(SendMoneyDetailActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMoneyDetailActivity_ViewBinding(SendMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, with a message naming the field.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    // headLine is declared as a plain View, so no cast type is passed.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.priceTvYdName = Utils.findRequiredViewAsType(source, R.id.price_tv_yd_name, "field 'priceTvYdName'", TextView.class);
    // The id rel_finsh_detail is bound to the field finsh_yd_rel and cast to LinearLayout.
    target.finsh_yd_rel = Utils.findRequiredViewAsType(source, R.id.rel_finsh_detail, "field 'finsh_yd_rel'", LinearLayout.class);
    target.priceTvMoney = Utils.findRequiredViewAsType(source, R.id.price_tv_money, "field 'priceTvMoney'", TextView.class);
    target.priceIvTop = Utils.findRequiredViewAsType(source, R.id.price_iv_top, "field 'priceIvTop'", ImageView.class);
    target.priceTvName = Utils.findRequiredViewAsType(source, R.id.price_tv_name, "field 'priceTvName'", TextView.class);
    target.priceListView = Utils.findRequiredViewAsType(source, R.id.price_listView, "field 'priceListView'", ListView.class);
    target.ydPrice = Utils.findRequiredViewAsType(source, R.id.yd_price, "field 'ydPrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.thPrice = Utils.findRequiredViewAsType(source, R.id.th_price, "field 'thPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneyDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Header = null;
    target.headLine = null;
    target.priceTvYdName = null;
    target.finsh_yd_rel = null;
    target.priceTvMoney = null;
    target.priceIvTop = null;
    target.priceTvName = null;
    target.priceListView = null;
    target.ydPrice = null;
    target.payPrice = null;
    target.thPrice = null;
  }
}

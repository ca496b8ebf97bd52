/*
 * Finds nine views of ModifyPriceActivity by resource id and stores them on its fields, throwing
 * if any is missing or has the wrong type. No click listeners are attached here, because the
 * activity wires its own back button. unbind nulls each field and refuses a second call.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class ModifyPriceActivity_ViewBinding implements Unbinder {
  private ModifyPriceActivity target;

  @UiThread
  public ModifyPriceActivity_ViewBinding(ModifyPriceActivity target) {
    // The decor view as root means the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPriceActivity_ViewBinding(ModifyPriceActivity target, View source) {
    this.target = target;

    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    // headLine is bound with findRequiredView, so it is stored as a plain View with no type check.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.priceContent = Utils.findRequiredViewAsType(source, R.id.price_content, "field 'priceContent'", TextView.class);
    target.priceTvYdName = Utils.findRequiredViewAsType(source, R.id.price_tv_yd_name, "field 'priceTvYdName'", TextView.class);
    target.priceTvMoney = Utils.findRequiredViewAsType(source, R.id.price_tv_money, "field 'priceTvMoney'", TextView.class);
    target.priceIvTop = Utils.findRequiredViewAsType(source, R.id.price_iv_top, "field 'priceIvTop'", ImageView.class);
    target.priceTvName = Utils.findRequiredViewAsType(source, R.id.price_tv_name, "field 'priceTvName'", TextView.class);
    target.priceListView = Utils.findRequiredViewAsType(source, R.id.price_listView, "field 'priceListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPriceActivity target = this.target;
    // A second unbind reaches this throw because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Header = null;
    target.headLine = null;
    target.priceContent = null;
    target.priceTvYdName = null;
    target.priceTvMoney = null;
    target.priceIvTop = null;
    target.priceTvName = null;
    target.priceListView = null;
  }
}

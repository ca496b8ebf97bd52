/*
 * Connects SendMorePersionDetailActivity's five view fields to views under a given root view. The
 * one-argument constructor uses the activity window's decor view as that root, and unbind releases
 * the fields again.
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

public class SendMorePersionDetailActivity_ViewBinding implements Unbinder {
  private SendMorePersionDetailActivity target;

  @UiThread
  public SendMorePersionDetailActivity_ViewBinding(SendMorePersionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMorePersionDetailActivity_ViewBinding(SendMorePersionDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name in the message if the id is absent under source or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.priceTvYdName = Utils.findRequiredViewAsType(source, R.id.price_tv_yd_name, "field 'priceTvYdName'", TextView.class);
    target.priceTvMoney = Utils.findRequiredViewAsType(source, R.id.price_tv_money, "field 'priceTvMoney'", TextView.class);
    target.priceListView = Utils.findRequiredViewAsType(source, R.id.price_listView, "field 'priceListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMorePersionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // the clearing again.
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.priceTvYdName = null;
    target.priceTvMoney = null;
    target.priceListView = null;
  }
}

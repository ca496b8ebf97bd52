/*
 * Connects the views of MoreNumMorePeopleActivity to its fields. The constructor looks up each
 * required view by id and casts it to the field's type. unbind sets every field, and its own
 * target reference, to null. Binding must follow setContentView.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;
import com.renretia.ybt.view.MyViewPager;

public class MoreNumMorePeopleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MoreNumMorePeopleActivity target;

  @UiThread
  public MoreNumMorePeopleActivity_ViewBinding(MoreNumMorePeopleActivity target) {
    // Searches the window's decor view, so the lookup covers the whole layout set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNumMorePeopleActivity_ViewBinding(MoreNumMorePeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.priceTvYdName = Utils.findRequiredViewAsType(source, R.id.price_tv_yd_name, "field 'priceTvYdName'", TextView.class);
    target.priceTvMoney = Utils.findRequiredViewAsType(source, R.id.price_tv_money, "field 'priceTvMoney'", TextView.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numAll = Utils.findRequiredViewAsType(source, R.id.num_all, "field 'numAll'", TextView.class);
    target.payerList = Utils.findRequiredViewAsType(source, R.id.price_listView, "field 'payerList'", LRecyclerView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", MyViewPager.class);
    target.image01 = Utils.findRequiredViewAsType(source, R.id.image_01, "field 'image01'", ImageView.class);
    target.image02 = Utils.findRequiredViewAsType(source, R.id.image_02, "field 'image02'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNumMorePeopleActivity target = this.target;
    // The target is checked before anything is cleared, so a second unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.priceTvYdName = null;
    target.priceTvMoney = null;
    target.numOne = null;
    target.numAll = null;
    target.payerList = null;
    target.vpPager = null;
    target.image01 = null;
    target.image02 = null;
  }
}

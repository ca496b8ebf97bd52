/*
 * Looks up the activity's annotated views in a root view, stores them in the activity's fields,
 * and sends clicks on the back button and on the search container to onViewClicked.
 * ButterKnife.bind(this) in the activity builds one of these, and unbind() undoes it.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;
import com.renretia.ybt.util.MyExpandableListView;

public class SelectorPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private SelectorPartnerActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners.
   */
  private View ivHeaderBackView;

  private View llSerchView;

  @UiThread
  public SelectorPartnerActivity_ViewBinding(SelectorPartnerActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorPartnerActivity_ViewBinding(final SelectorPartnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The message names both the field and the
    // click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.rl_selector_partner = Utils.findRequiredViewAsType(source, R.id.rl_selector_partner, "field 'rl_selector_partner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_serch, "field 'llSerch' and method 'onViewClicked'");
    target.llSerch = Utils.castView(view, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
    llSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.elv_selector_partner, "field 'expandListView'", MyExpandableListView.class);
    target.lv_Right = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lv_Right'", ListView.class);
    target.lv_serchParner = Utils.findRequiredViewAsType(source, R.id.lv_serchParner, "field 'lv_serchParner'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorPartnerActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvHeaderRight = null;
    target.rl_selector_partner = null;
    target.llSerch = null;
    target.expandListView = null;
    target.lv_Right = null;
    target.lv_serchParner = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    llSerchView.setOnClickListener(null);
    llSerchView = null;
  }
}

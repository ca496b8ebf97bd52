/*
 * Fills PartnerListFragment's view fields from its inflated view and routes the search bar's
 * clicks to onViewClicked, then undoes all of it in unbind. The constructor looks up each id as a
 * required view, so a missing id or a view of the wrong type fails at bind time rather than later.
 * unbind clears every bound field and the click listener, and it may run only once per binding.
 */
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

public class PartnerListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private PartnerListFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewLlSerch;

  @UiThread
  public PartnerListFragment_ViewBinding(final PartnerListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandlv_partner, "field 'expandListView'", MyExpandableListView.class);
    target.lv_Right = Utils.findRequiredViewAsType(source, R.id.lv_partner_right, "field 'lv_Right'", ListView.class);
    target.lv_partnerList = Utils.findRequiredViewAsType(source, R.id.lv_partnerList, "field 'lv_partnerList'", ListView.class);
    target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_serch, "field 'llSerch' and method 'onViewClicked'");
    target.llSerch = Utils.castView(view, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
    viewLlSerch = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_partner = Utils.findRequiredViewAsType(source, R.id.rl_partner, "field 'rl_partner'", RelativeLayout.class);
    target.et_serch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'et_serch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerListFragment target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.expandListView = null;
    target.lv_Right = null;
    target.lv_partnerList = null;
    target.view_head = null;
    target.headLine = null;
    target.llSerch = null;
    target.rl_partner = null;
    target.et_serch = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewLlSerch.setOnClickListener(null);
    viewLlSerch = null;
  }
}

/*
 * Binds a MorePeopleNumberActivity's views to its fields and wires one debounced click handler,
 * then undoes both on unbind. The one-argument constructor passes the activity's window decor view
 * as the root to the two-argument constructor, which does the lookups. The caller must call unbind
 * at most once: the first call clears the target, so a second call throws.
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

public class MorePeopleNumberActivity_ViewBinding implements Unbinder {
  private MorePeopleNumberActivity target;

  /**
   * Keeps the linear_send_money view so that unbind can detach its click listener after the
   * target's fields have been cleared.
   */
  private View view2131689795;

  @UiThread
  public MorePeopleNumberActivity_ViewBinding(MorePeopleNumberActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePeopleNumberActivity_ViewBinding(final MorePeopleNumberActivity target, View source) {
    this.target = target;

    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.lvListNumber = Utils.findRequiredViewAsType(source, R.id.lv_list_number, "field 'lvListNumber'", ListView.class);
    target.noNumList = Utils.findRequiredViewAsType(source, R.id.no_num_list, "field 'noNumList'", TextView.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    View view;
    // One lookup serves both the field and the click handler, and the message names both, so a
    // missing view reports every binding that needed it.
    view = Utils.findRequiredView(source, R.id.linear_send_money, "field 'linearSendMoney' and method 'onViewClicked'");
    target.linearSendMoney = Utils.castView(view, R.id.linear_send_money, "field 'linearSendMoney'", LinearLayout.class);
    view2131689795 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.relSendMoney = Utils.findRequiredViewAsType(source, R.id.rel_send_money, "field 'relSendMoney'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePeopleNumberActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind throw instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.lvListNumber = null;
    target.noNumList = null;
    target.viewHead = null;
    target.linearSendMoney = null;
    target.relSendMoney = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
  }
}

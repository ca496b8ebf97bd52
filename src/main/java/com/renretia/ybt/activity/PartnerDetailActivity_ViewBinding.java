/*
 * Binds the ten view fields of PartnerDetailActivity from a source view. Clicks on the header
 * back, pay and launch-appoint views go to the activity's onViewClicked. Each of these three
 * clickable views is also kept in a field here, so unbind can detach its listener after the
 * activity's fields are nulled. Lookups fail through Utils when a required view is missing or has
 * the wrong type. A second unbind call throws IllegalStateException.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class PartnerDetailActivity_ViewBinding implements Unbinder {
  private PartnerDetailActivity target;

  private View headerBackView;

  private View tvZhijiePayView;

  private View tvLaunchAppointView;

  @UiThread
  public PartnerDetailActivity_ViewBinding(PartnerDetailActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerDetailActivity_ViewBinding(final PartnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fields typed as plain View need no cast, so findRequiredView alone is used.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    headerBackView = view;
    // Each of the three clickable views gets its own debouncing listener that forwards the clicked
    // view, and onViewClicked tells the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.ivHeadDetail = Utils.findRequiredViewAsType(source, R.id.iv_head_detail, "field 'ivHeadDetail'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone_detail, "field 'tv_phone'", TextView.class);
    // The local view variable is reused for each clickable view after its reference has been saved
    // in its own field.
    view = Utils.findRequiredView(source, R.id.tv_zhijie_pay, "field 'tvZhijiePay' and method 'onViewClicked'");
    target.tvZhijiePay = Utils.castView(view, R.id.tv_zhijie_pay, "field 'tvZhijiePay'", TextView.class);
    tvZhijiePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch_appoint, "field 'tvLaunchAppoint' and method 'onViewClicked'");
    target.tvLaunchAppoint = Utils.castView(view, R.id.tv_launch_appoint, "field 'tvLaunchAppoint'", TextView.class);
    tvLaunchAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_partnerDetail = Utils.findRequiredViewAsType(source, R.id.tv_phone_partnerDetail, "field 'tv_partnerDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerDetailActivity target = this.target;
    // Guards against unbinding twice, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.headLine = null;
    target.ivHeadDetail = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tvZhijiePay = null;
    target.tvLaunchAppoint = null;
    target.tv_partnerDetail = null;

    // Detaching listeners releases the references that the anonymous listeners hold to the
    // activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    tvZhijiePayView.setOnClickListener(null);
    tvZhijiePayView = null;
    tvLaunchAppointView.setOnClickListener(null);
    tvLaunchAppointView = null;
  }
}

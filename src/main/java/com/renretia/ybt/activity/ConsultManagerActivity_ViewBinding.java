/*
 * Binds ConsultManagerActivity's back arrow, header text and list view from the layout, and routes
 * taps on the arrow and the header to the activity's onViewClicked. The two clickable views are
 * also kept here so unbind can detach their listeners after it nulls the activity's fields. Build
 * it once after the layout is set, and unbind it exactly once.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class ConsultManagerActivity_ViewBinding implements Unbinder {
  private ConsultManagerActivity target;

  private View ivHeaderBackView;
  private View tvHeaderView;

  @UiThread
  public ConsultManagerActivity_ViewBinding(ConsultManagerActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultManagerActivity_ViewBinding(final ConsultManagerActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so that the same reference can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // Debounced, so a rapid second tap is dropped instead of calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header, "field 'tvHeader' and method 'onViewClicked'");
    target.tvHeader = Utils.castView(view, R.id.tv_header, "field 'tvHeader'", TextView.class);
    tvHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener here; row clicks are set up by the activity's adapter.
    target.lvConsultManager = Utils.findRequiredViewAsType(source, R.id.lv_consult_manager, "field 'lvConsultManager'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultManagerActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.lvConsultManager = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvHeaderView.setOnClickListener(null);
    tvHeaderView = null;
  }
}

/*
 * Wires the layout of ConsultDetailActivity into that activity's fields and routes taps on four
 * views to its single onViewClicked method, then undoes all of it in unbind. The constructor looks
 * up every view by id under one root view, assigns it to the activity, and for the clickable ones
 * also keeps the raw View in a field of this class. unbind uses those fields to detach the
 * listeners after it nulls the activity's fields. The binding is meant to be built once after the
 * layout is set and unbound exactly once; a second unbind throws.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is how unbind detects that the bindings
   * were already cleared.
   */
  private ConsultDetailActivity target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields but still needs these references to remove the listeners.
   */
  private View ivHeaderBackView;
  private View tvDisagreeView;
  private View tvAgreeView;
  private View rlHistoryView;

  @UiThread
  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // hierarchy; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in two steps because the same view is needed both as the typed
    // field and as a plain View for the click listener; the description string is what ButterKnife
    // reports if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'iv_Back' and method 'onViewClicked'");
    target.iv_Back = Utils.castView(view, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    ivHeaderBackView = view;
    // The debouncing listener suppresses a second tap that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target method, so the activity has to tell the views
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    // These views only get a field and no listener, so nothing about them is kept here for unbind.
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tv_bianHao = Utils.findRequiredViewAsType(source, R.id.tv_bianHao, "field 'tv_bianHao'", TextView.class);
    target.tvYueDingHao = Utils.findRequiredViewAsType(source, R.id.tv_yueDingHao, "field 'tvYueDingHao'", TextView.class);
    target.tvMingCheng = Utils.findRequiredViewAsType(source, R.id.tv_mingCheng, "field 'tvMingCheng'", TextView.class);
    target.tvYuanDing = Utils.findRequiredViewAsType(source, R.id.tv_yuanDing, "field 'tvYuanDing'", TextView.class);
    target.tvZhiFu = Utils.findRequiredViewAsType(source, R.id.tv_zhiFu, "field 'tvZhiFu'", TextView.class);
    target.tvTuiHui = Utils.findRequiredViewAsType(source, R.id.tv_tuiHui, "field 'tvTuiHui'", TextView.class);
    target.tvResion = Utils.findRequiredViewAsType(source, R.id.tv_resion, "field 'tvResion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type as a LinearLayout; a view with this id of another type makes the cast fail at
    // bind time.
    target.ll_agree_diagree = Utils.findRequiredViewAsType(source, R.id.ll_agree_diagree, "field 'll_agree_diagree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_consult_history, "field 'rl_history' and method 'onViewClicked'");
    target.rl_history = Utils.castView(view, R.id.rl_consult_history, "field 'rl_history'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDetailActivity target = this.target;
    // Throwing rather than returning makes a double unbind visible instead of silently calling
    // setOnClickListener on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    target.iv_Back = null;
    target.tv_Header = null;
    target.headLine = null;
    target.viewHead = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tv_bianHao = null;
    target.tvYueDingHao = null;
    target.tvMingCheng = null;
    target.tvYuanDing = null;
    target.tvZhiFu = null;
    target.tvTuiHui = null;
    target.tvResion = null;
    target.tvTime = null;
    target.tvDisagree = null;
    target.tvAgree = null;
    target.ll_agree_diagree = null;
    target.rl_history = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it once unbound.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
  }
}

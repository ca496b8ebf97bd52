/*
 * Connects RefuseApplyActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and the commit text to onViewClicked(View). The constructor looks up each view by id
 * under the source view and assigns it straight into the activity's fields, which therefore cannot
 * be private. The two clickable views are kept so that unbind can detach their listeners after
 * nulling every field, and after that the binding rejects a second unbind.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class RefuseApplyActivity_ViewBinding implements Unbinder {
  private RefuseApplyActivity target;

  private View view2131689739;

  private View view2131689851;

  @UiThread
  public RefuseApplyActivity_ViewBinding(RefuseApplyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseApplyActivity_ViewBinding(final RefuseApplyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with a message naming the
    // field and method instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_yueDing_name, "field 'tv_name'", TextView.class);
    target.tvZhiFu = Utils.findRequiredViewAsType(source, R.id.tv_zhiFu, "field 'tvZhiFu'", TextView.class);
    target.tvYuanDing = Utils.findRequiredViewAsType(source, R.id.tv_yuanDing, "field 'tvYuanDing'", TextView.class);
    target.tvTuiHui = Utils.findRequiredViewAsType(source, R.id.tv_tuiHui, "field 'tvTuiHui'", TextView.class);
    target.tvRefuseYuanDing = Utils.findRequiredViewAsType(source, R.id.tv_refuse_yuanDing, "field 'tvRefuseYuanDing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse_commit, "field 'tvRefuseCommit' and method 'onViewClicked'");
    target.tvRefuseCommit = Utils.castView(view, R.id.tv_refuse_commit, "field 'tvRefuseCommit'", TextView.class);
    view2131689851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_reason'", TextView.class);
    target.et_zhifu = Utils.findRequiredViewAsType(source, R.id.et_zhifu, "field 'et_zhifu'", EditText.class);
    target.etTuiHui = Utils.findRequiredViewAsType(source, R.id.et_tuiHui, "field 'etTuiHui'", EditText.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reson, "field 'et_reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseApplyActivity target = this.target;
    // Clearing target before the fields makes a repeated call fail here instead of working on
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tv_name = null;
    target.tvZhiFu = null;
    target.tvYuanDing = null;
    target.tvTuiHui = null;
    target.tvRefuseYuanDing = null;
    target.tvRefuseCommit = null;
    target.tv_reason = null;
    target.et_zhifu = null;
    target.etTuiHui = null;
    target.et_reason = null;

    // Removing the listeners also drops their captured references to the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
  }
}

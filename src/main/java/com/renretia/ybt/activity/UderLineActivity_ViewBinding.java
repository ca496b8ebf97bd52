// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a UderLineActivity's back image, header, tv_save view and seven text labels. Clicks on the
 * back image and tv_save go to onViewClicked(View). Only those two views are held privately, so
 * unbind can clear their listeners after it nulls the ten activity fields. unbind throws on a
 * second call.
 */
public class UderLineActivity_ViewBinding implements Unbinder {
  private UderLineActivity target;

  /**
   * This field and the next keep the two clickable views for unbind.
   */
  private View view2131689739;

  private View view2131690065;

  @UiThread
  public UderLineActivity_ViewBinding(UderLineActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UderLineActivity_ViewBinding(final UderLineActivity target, View source) {
    this.target = target;

    View view;
    // The back image is found as a View, cast for the field, then reused for the listener and the
    // private field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels have no listeners and are found and cast in one step. A missing id aborts the
    // constructor with an exception naming the field, while fields assigned before it stay set.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target locally before clearing it, so the ten fields can still be nulled.
    UderLineActivity target = this.target;
    // A second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvSave = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvBank = null;
    target.tvAccount = null;
    target.tvRemark = null;
    target.textNum = null;
    target.tvTotal = null;

    // Clearing both listeners removes their captured reference to the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
  }
}

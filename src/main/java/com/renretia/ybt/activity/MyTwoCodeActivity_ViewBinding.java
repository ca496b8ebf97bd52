/*
 * Binds the views of a MyTwoCodeActivity to its fields and sends clicks on the header back image
 * to the activity's onViewClicked. The constructor looks up each view by id under a source view
 * and fails through Utils if a required view is missing or has the wrong type. unbind reverses
 * both steps and may run only once per binding.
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

public class MyTwoCodeActivity_ViewBinding implements Unbinder {
  private MyTwoCodeActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View ivHeaderBackView;

  @UiThread
  public MyTwoCodeActivity_ViewBinding(MyTwoCodeActivity target) {
    // Without an explicit source, lookups search the window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTwoCodeActivity_ViewBinding(final MyTwoCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivErWeiMa = Utils.findRequiredViewAsType(source, R.id.iv_erWeiMa, "field 'ivErWeiMa'", ImageView.class);
    target.ivHeadTwoCode = Utils.findRequiredViewAsType(source, R.id.iv_head_twoCode, "field 'ivHeadTwoCode'", ImageView.class);
    target.tvNameTwoCode = Utils.findRequiredViewAsType(source, R.id.tv_name_twoCode, "field 'tvNameTwoCode'", TextView.class);
    target.tvPhoneTwoCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_twoCode, "field 'tvPhoneTwoCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTwoCodeActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.ivErWeiMa = null;
    target.ivHeadTwoCode = null;
    target.tvNameTwoCode = null;
    target.tvPhoneTwoCode = null;

    // Removing the listener stops the anonymous listener from keeping the activity reachable
    // through this view.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
  }
}

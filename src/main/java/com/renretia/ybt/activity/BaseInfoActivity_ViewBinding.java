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
 * Binds BaseInfoActivity's photo, account, name and phone views and wires six tappable views to
 * onViewClicked(View): the back arrow plus five rows that have no field on the target.
 */
public class BaseInfoActivity_ViewBinding implements Unbinder {
  private BaseInfoActivity target;

  private View view2131689739;

  /**
   * The five row fields exist only here: the target has no field for them, so these stored views
   * are the only handle unbind has to remove their listeners.
   */
  private View view2131689814;

  private View view2131689820;

  private View view2131689822;

  private View view2131689818;

  private View view2131689816;

  @UiThread
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // Binding under the decor view means setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // The display views are bound by type without listeners; a missing id or a non-matching type
    // throws with the quoted field description.
    target.iv_phto = Utils.findRequiredViewAsType(source, R.id.iv_info_phto, "field 'iv_phto'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Rows bound only for their click use findRequiredView alone, so any View type is accepted;
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_info_photo, "method 'onViewClicked'");
    view2131689814 = view;
    // Debounced: a repeat tap before clicks are re-enabled on the main thread is ignored, so one
    // row tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_phone, "method 'onViewClicked'");
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_erWeiMa, "method 'onViewClicked'");
    view2131689822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener calls the same method with the tapped view, so onViewClicked must branch on
    // its id to tell the five rows apart.
    view = Utils.findRequiredView(source, R.id.rl_info_name, "method 'onViewClicked'");
    view2131689818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    view2131689816 = view;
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
    BaseInfoActivity target = this.target;
    // The first unbind nulls target; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Six target fields are cleared; the rows had none on the target.
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.iv_phto = null;
    target.tvAccount = null;
    target.tvName = null;
    target.tvPhone = null;

    // Removing all six listeners ends the rows' references to the activity through their anonymous
    // listeners.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689814.setOnClickListener(null);
    view2131689814 = null;
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
    view2131689822.setOnClickListener(null);
    view2131689822 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689816.setOnClickListener(null);
    view2131689816 = null;
  }
}

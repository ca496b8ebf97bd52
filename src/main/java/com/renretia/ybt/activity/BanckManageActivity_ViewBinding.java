// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BanckManageActivity's header, right header icon, card list, add-card icon and head line,
 * and routes the back arrow, right icon and add-card icon to onViewClicked(View).
 */
public class BanckManageActivity_ViewBinding implements Unbinder {
  private BanckManageActivity target;

  private View view2131689739;

  private View view2131689810;

  private View view2131689813;

  @UiThread
  public BanckManageActivity_ViewBinding(BanckManageActivity target) {
    // Decor-view root: requires the layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanckManageActivity_ViewBinding(final BanckManageActivity target, View source) {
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
    // Both icons are required and must be ImageViews; a layout without iv_right_header fails here
    // with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_right_header, "field 'ivRightHeader' and method 'onViewClicked'");
    target.ivRightHeader = Utils.castView(view, R.id.iv_right_header, "field 'ivRightHeader'", ImageView.class);
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ListView is bound for the target's own use and gets no listener from this class.
    target.lv_banckManager = Utils.findRequiredViewAsType(source, R.id.lv_banckManager, "field 'lv_banckManager'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_addCard, "field 'iv_addCard' and method 'onViewClicked'");
    target.iv_addCard = Utils.castView(view, R.id.iv_addCard, "field 'iv_addCard'", ImageView.class);
    view2131689813 = view;
    // Shares the debounce with the other listeners: a click arriving before clicks are re-enabled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headLine is looked up as a plain View with no type check, since no cast is requested, so any
    // view type with this id is accepted.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BanckManageActivity target = this.target;
    // The null target marks a binding already undone; unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.ivRightHeader = null;
    target.lv_banckManager = null;
    target.iv_addCard = null;
    target.headLine = null;

    // Each stored view has its debounced listener removed so it no longer points at the activity
    // after teardown.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
  }
}

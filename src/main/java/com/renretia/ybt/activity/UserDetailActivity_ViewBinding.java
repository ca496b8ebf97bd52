// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a UserDetailActivity's header, profile labels and images, and three clickable views
 * (iv_header_back, tv_add, tv_refuse), whose clicks go to onViewClicked(View). The clickable views
 * are held privately so unbind can detach their listeners after nulling the twelve activity
 * fields. unbind clears the target first, so a second call throws.
 */
public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * This field and the two below keep the clickable views so unbind can remove their listeners.
   */
  private View view2131689739;

  private View view2131689899;

  private View view2131689898;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, so the same object serves the field, the listener and
    // the private field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // The listener captures target, and DebouncingOnClickListener drops repeat clicks that arrive
    // before clicking is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    // rl_right is bound without a listener, so this binding does not route its clicks to
    // onViewClicked.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // headLine and viewHead are kept as plain Views with no cast.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.ivHeadDetail = Utils.findRequiredViewAsType(source, R.id.iv_head_detail, "field 'ivHeadDetail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_refuse and tv_add reach the same handler. At the call, only the view passed in tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view2131689898 = view;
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
    // Copies target before clearing it, so the twelve fields can still be nulled.
    UserDetailActivity target = this.target;
    // After one unbind the field is null, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvHeaderRight = null;
    target.rlRight = null;
    target.headLine = null;
    target.ivHeadDetail = null;
    target.tvName = null;
    target.viewHead = null;
    target.tvPhone = null;
    target.tvNickName = null;
    target.tvAdd = null;
    target.tvRefuse = null;

    // Removing the three listeners drops their captured references to the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;
  }
}

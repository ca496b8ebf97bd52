// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires UserFanKuiActivity's views and clicks from the layout onto its fields; create it after
 * setContentView and call unbind once, when the views go away.
 */
public class UserFanKuiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that is how a second unbind is caught.
   */
  private UserFanKuiActivity target;

  /**
   * Keeps the back button so unbind can take its click listener off again.
   */
  private View view2131689739;

  private View view2131690067;

  @UiThread
  public UserFanKuiActivity_ViewBinding(UserFanKuiActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFanKuiActivity_ViewBinding(final UserFanKuiActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if the layout has no such view;
    // castView likewise throws when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // Back and commit both call the one onViewClicked with the tapped view, so the activity tells
    // them apart by that view; the debouncing listener drops a tap that follows another in the
    // same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.et_sussistion = Utils.findRequiredViewAsType(source, R.id.et_sussistion, "field 'et_sussistion'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131690067 = view;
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
    UserFanKuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.et_sussistion = null;
    target.et_phone = null;
    target.tv_commit = null;

    // The listeners hold the activity, so they are removed before the views are dropped.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131690067.setOnClickListener(null);
    view2131690067 = null;
  }
}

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
 * Binds ChangePayPWActivity's header and sends taps on the back arrow and on tv_forgotPayPw to
 * onViewClicked(View), which tells them apart by the view's id.
 */
public class ChangePayPWActivity_ViewBinding implements Unbinder {
  private ChangePayPWActivity target;

  private View view2131689739;

  /**
   * The only reference to the tv_forgotPayPw view, which has no target field; unbind needs it to
   * remove the listener.
   */
  private View view2131689834;

  @UiThread
  public ChangePayPWActivity_ViewBinding(ChangePayPWActivity target) {
    // Looks views up under the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPWActivity_ViewBinding(final ChangePayPWActivity target, View source) {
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
    // No cast is requested, so any View with this id is accepted; a missing id throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_forgotPayPw, "method 'onViewClicked'");
    view2131689834 = view;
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
    ChangePayPWActivity target = this.target;
    // Throws on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;

    // Removing both listeners drops the views' hold on the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;
  }
}

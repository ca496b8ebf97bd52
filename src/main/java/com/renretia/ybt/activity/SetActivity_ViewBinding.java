// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SetActivity's views and routes clicks from seven of them to one onViewClicked(View)
 * handler, which receives the clicked view. The seven are the back image, five LinearLayout rows
 * and tv_quit_login. Each clickable view is also kept in a private field so unbind can detach its
 * listener. tv_quit_login gets a listener but no activity field. unbind nulls the eight activity
 * fields, clears the seven listeners, and throws if run a second time.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind to mark the binding as cleared.
   */
  private SetActivity target;

  /**
   * This field and the six below each hold one clickable view for unbind, in the same order the
   * listeners are set up.
   */
  private View view2131689739;

  private View view2131690040;

  private View view2131690041;

  private View view2131690043;

  private View view2131690044;

  private View view2131690045;

  private View view2131690046;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // tv_cache needs no listener, so it is found and cast in one step.
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    // For views that are both stored and clicked, the lookup and the cast are split so the same
    // View object feeds the field, the listener and the private field.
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
    // The id ll_user_fanKui is bound to the field ll_fanKui. A lookup failure reports the field
    // name given in the quoted text.
    view = Utils.findRequiredView(source, R.id.ll_user_fanKui, "field 'll_fanKui' and method 'onViewClicked'");
    target.ll_fanKui = Utils.castView(view, R.id.ll_user_fanKui, "field 'll_fanKui'", LinearLayout.class);
    view2131690040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearCache, "field 'll_clearCache' and method 'onViewClicked'");
    target.ll_clearCache = Utils.castView(view, R.id.ll_clearCache, "field 'll_clearCache'", LinearLayout.class);
    view2131690041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'll_userAgreement' and method 'onViewClicked'");
    target.ll_userAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'll_userAgreement'", LinearLayout.class);
    view2131690043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinSi, "field 'llYinSi' and method 'onViewClicked'");
    target.llYinSi = Utils.castView(view, R.id.ll_yinSi, "field 'llYinSi'", LinearLayout.class);
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutUs, "field 'll_aboutUs' and method 'onViewClicked'");
    target.ll_aboutUs = Utils.castView(view, R.id.ll_aboutUs, "field 'll_aboutUs'", LinearLayout.class);
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a missing tv_quit_login reports the onViewClicked
    // binding as failing. No activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_quit_login, "method 'onViewClicked'");
    view2131690046 = view;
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
    // Copies target to a local before clearing it, so the fields below can still be reached.
    SetActivity target = this.target;
    // A second unbind sees null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer references the old views.
    target.tv_cache = null;
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.ll_fanKui = null;
    target.ll_clearCache = null;
    target.ll_userAgreement = null;
    target.llYinSi = null;
    target.ll_aboutUs = null;

    // Each anonymous listener holds the activity. Clearing all seven removes every link from the
    // views back to it.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131690040.setOnClickListener(null);
    view2131690040 = null;
    view2131690041.setOnClickListener(null);
    view2131690041 = null;
    view2131690043.setOnClickListener(null);
    view2131690043 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131690046.setOnClickListener(null);
    view2131690046 = null;
  }
}

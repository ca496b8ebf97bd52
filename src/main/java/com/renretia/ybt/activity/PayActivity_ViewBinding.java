// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Activity receiving twelve view fields; cleared by unbind, which then rejects a repeat call.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Back-arrow view, held for detaching its listener.
   */
  private View view2131689739;

  /**
   * This field and the next three hold the rl_lf, rl_offline, rl_wx and rl_zfb rows, which carry
   * the listeners instead of the radio buttons inside them.
   */
  private View view2131689967;

  private View view2131689969;

  private View view2131689971;

  private View view2131689973;

  /**
   * The pay view, held so unbind can detach its listener.
   */
  private View view2131689975;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the decor view as the root, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_header_back, or a view that is not an ImageView, throws IllegalStateException
    // naming 'ivHeaderBack'.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // Six views (back, four rows and pay) share one onViewClicked(View), so the handler must
    // branch on the view's id. Debouncing drops taps that come before the re-enable posted after
    // the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // rbLf is bound as a field with no listener, so any checked state the activity wants follows
    // from the row click it handles.
    target.rbLf = Utils.findRequiredViewAsType(source, R.id.rb_lf, "field 'rbLf'", RadioButton.class);
    // The rl_lf row is both a field and clickable, hence the findRequiredView then castView pair.
    view = Utils.findRequiredView(source, R.id.rl_lf, "field 'rlLf' and method 'onViewClicked'");
    target.rlLf = Utils.castView(view, R.id.rl_lf, "field 'rlLf'", RelativeLayout.class);
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Offline radio button, bound as a field only, like rbLf.
    target.rbOffline = Utils.findRequiredViewAsType(source, R.id.rb_offline, "field 'rbOffline'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_offline, "field 'rlOffline' and method 'onViewClicked'");
    target.rlOffline = Utils.castView(view, R.id.rl_offline, "field 'rlOffline'", RelativeLayout.class);
    view2131689969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbWx is bound as a field only; its row rl_wx below is what receives taps.
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view2131689971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbZfb is bound as a field only; its row rl_zfb below is what receives taps.
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    view2131689973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTotal is a plain field with no listener; the activity writes the amount into it.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // A missing tv_pay, or a view that is not a TextView, throws IllegalStateException naming
    // 'tvPay'.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131689975 = view;
    // The pay view's listener goes through the same debouncer, so a double tap before the
    // re-enable runs calls the handler only once.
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
    PayActivity target = this.target;
    // this.target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled, including the four radio buttons and the total view that have
    // no listener.
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.rbLf = null;
    target.rlLf = null;
    target.rbOffline = null;
    target.rlOffline = null;
    target.rbWx = null;
    target.rlWx = null;
    target.rbZfb = null;
    target.rlZfb = null;
    target.tvTotal = null;
    target.tvPay = null;

    // The six listeners are removed so none of the views still holds the activity through the
    // captured target.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
    view2131689969.setOnClickListener(null);
    view2131689969 = null;
    view2131689971.setOnClickListener(null);
    view2131689971 = null;
    view2131689973.setOnClickListener(null);
    view2131689973 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
  }
}

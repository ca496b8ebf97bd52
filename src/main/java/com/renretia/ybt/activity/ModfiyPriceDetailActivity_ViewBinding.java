/*
 * Binds views of a price detail screen to fields of ModfiyPriceDetailActivity and routes clicks on
 * five of them to the activity's single onViewClicked handler. The one-argument constructor uses
 * the window's decor view as the search root and passes it to the two-argument constructor. That
 * constructor finds each view by resource id, casts it to the field's type and stores it on the
 * target. Each clickable view is also kept in a field here, so that unbind can remove its listener
 * after the target's fields are cleared. unbind works once: it nulls every bound field, then
 * detaches and forgets each listener, and a second call throws.
 */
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

public class ModfiyPriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ModfiyPriceDetailActivity target;

  /**
   * These five fields hold the clickable views apart from the target's fields, because unbind
   * nulls the target's fields before it removes the listeners.
   */
  private View tvRefuseView;
  private View tvArgeeView;
  private View tvFinshYdView;
  private View tvArgeePayerView;
  private View linearonlyFinshYdView;

  @UiThread
  public ModfiyPriceDetailActivity_ViewBinding(ModfiyPriceDetailActivity target) {
    // With the decor view as root, the ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModfiyPriceDetailActivity_ViewBinding(final ModfiyPriceDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View to attach the listener, then
    // cast into the target's field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.priceContent = Utils.findRequiredViewAsType(source, R.id.price_content, "field 'priceContent'", TextView.class);
    target.tvWhoPrice = Utils.findRequiredViewAsType(source, R.id.tv_who_price, "field 'tvWhoPrice'", TextView.class);
    target.ydTvValuePrice = Utils.findRequiredViewAsType(source, R.id.yd_tv_value_price, "field 'ydTvValuePrice'", TextView.class);
    target.ydTvRuternCode = Utils.findRequiredViewAsType(source, R.id.yd_tv_rutern_code, "field 'ydTvRuternCode'", TextView.class);
    target.ydTvPayName = Utils.findRequiredViewAsType(source, R.id.yd_tv_pay_name, "field 'ydTvPayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    // All five clickable views forward to the same onViewClicked and pass the clicked view, so
    // that argument is the only way to tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argee, "field 'tvArgee' and method 'onViewClicked'");
    target.tvArgee = Utils.castView(view, R.id.tv_argee, "field 'tvArgee'", TextView.class);
    tvArgeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearArgeeRefuse = Utils.findRequiredViewAsType(source, R.id.linear_argee_refuse, "field 'linearArgeeRefuse'", LinearLayout.class);
    target.linearReturnAndPay = Utils.findRequiredViewAsType(source, R.id.linear_return_and_pay, "field 'linearReturnAndPay'", LinearLayout.class);
    target.ydTvValuePrice01 = Utils.findRequiredViewAsType(source, R.id.yd_tv_value_price01, "field 'ydTvValuePrice01'", TextView.class);
    target.ydTvRuternCode01 = Utils.findRequiredViewAsType(source, R.id.yd_tv_rutern_code01, "field 'ydTvRuternCode01'", TextView.class);
    target.ydTvPayName01 = Utils.findRequiredViewAsType(source, R.id.yd_tv_pay_name01, "field 'ydTvPayName01'", TextView.class);
    target.modfiyLinear = Utils.findRequiredViewAsType(source, R.id.modfiy_linear, "field 'modfiyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finsh_yd, "field 'tvFinshYd' and method 'onViewClicked'");
    target.tvFinshYd = Utils.castView(view, R.id.tv_finsh_yd, "field 'tvFinshYd'", TextView.class);
    tvFinshYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argee_payer, "field 'tvArgeePayer' and method 'onViewClicked'");
    target.tvArgeePayer = Utils.castView(view, R.id.tv_argee_payer, "field 'tvArgeePayer'", TextView.class);
    tvArgeePayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearFinshYd = Utils.findRequiredViewAsType(source, R.id.linear_finsh_yd, "field 'linearFinshYd'", LinearLayout.class);
    // The resource id linear_only_zz_yd is bound to the field linearonlyFinshYd, so a search for
    // either name will not find the other.
    view = Utils.findRequiredView(source, R.id.linear_only_zz_yd, "field 'linearonlyFinshYd' and method 'onViewClicked'");
    target.linearonlyFinshYd = Utils.castView(view, R.id.linear_only_zz_yd, "field 'linearonlyFinshYd'", LinearLayout.class);
    linearonlyFinshYdView = view;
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
    ModfiyPriceDetailActivity target = this.target;
    // Reached on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call fails at the check above.
    this.target = null;

    // Nulling the target's fields stops the activity from holding on to these views after
    // unbinding.
    target.iv_Back = null;
    target.tv_Header = null;
    target.priceContent = null;
    target.tvWhoPrice = null;
    target.ydTvValuePrice = null;
    target.ydTvRuternCode = null;
    target.ydTvPayName = null;
    target.tvRefuse = null;
    target.tvArgee = null;
    target.linearArgeeRefuse = null;
    target.linearReturnAndPay = null;
    target.ydTvValuePrice01 = null;
    target.ydTvRuternCode01 = null;
    target.ydTvPayName01 = null;
    target.modfiyLinear = null;
    target.tvFinshYd = null;
    target.tvArgeePayer = null;
    target.linearFinshYd = null;
    target.linearonlyFinshYd = null;

    // Each listener captures the target, so detaching them removes the views' link back to the
    // activity.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvArgeeView.setOnClickListener(null);
    tvArgeeView = null;
    tvFinshYdView.setOnClickListener(null);
    tvFinshYdView = null;
    tvArgeePayerView.setOnClickListener(null);
    tvArgeePayerView = null;
    linearonlyFinshYdView.setOnClickListener(null);
    linearonlyFinshYdView = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SmartFragment to a layout that uses several of the same ids as OnceFragment's
 * (tv_unit_price, rl_sum_mod, rl_loan_mod, rl_loan_date, tv_pay). It adds tv_once, edt_periods,
 * rl_pay_mod and tv_pay_mod. Seven views send their clicks to target.onViewClicked.
 */
public class SmartFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the binding as already released.
   */
  private SmartFragment target;

  /**
   * There are seven references, one per clickable view. Names shared with OnceFragment_ViewBinding
   * are separate fields on a separate object, so the two bindings never share views.
   */
  private View view2131690170;

  private View view2131689975;

  private View view2131690153;

  private View view2131690168;

  private View view2131690151;

  private View view2131690147;

  private View view2131690150;

  /**
   * Call this on the UI thread with the inflated layout. Lookups follow the order below, and a
   * missing id or wrong class throws IllegalStateException after the earlier fields have already
   * been assigned.
   */
  @UiThread
  public SmartFragment_ViewBinding(final SmartFragment target, View source) {
    this.target = target;

    View view;
    // tv_once is bound both as the tvOnce field and as a click source. Its view is kept in
    // view2131690170.
    view = Utils.findRequiredView(source, R.id.tv_once, "field 'tvOnce' and method 'onViewClicked'");
    target.tvOnce = Utils.castView(view, R.id.tv_once, "field 'tvOnce'", TextView.class);
    view2131690170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only fill fields. No listener is attached to edt_name, tv_loan_mod or
    // tv_loan_date.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvLoanMod = Utils.findRequiredViewAsType(source, R.id.tv_loan_mod, "field 'tvLoanMod'", TextView.class);
    target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loan_date, "field 'tvLoanDate'", TextView.class);
    // The click on tv_pay goes to the same onViewClicked as every other source, so the handler
    // must branch on p0.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSum = Utils.findRequiredViewAsType(source, R.id.edt_sum, "field 'edtSum'", EditText.class);
    target.tvSumMod = Utils.findRequiredViewAsType(source, R.id.tv_sum_mod, "field 'tvSumMod'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_date, "field 'rlLoanDate' and method 'onViewClicked'");
    target.rlLoanDate = Utils.castView(view, R.id.rl_loan_date, "field 'rlLoanDate'", RelativeLayout.class);
    view2131690153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtPeriods must be an EditText in the layout, otherwise the typed lookup throws.
    target.edtPeriods = Utils.findRequiredViewAsType(source, R.id.edt_periods, "field 'edtPeriods'", EditText.class);
    // rl_pay_mod is the clickable row. Its label tv_pay_mod is bound right after without a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_pay_mod, "field 'rlPayMod' and method 'onViewClicked'");
    target.rlPayMod = Utils.castView(view, R.id.rl_pay_mod, "field 'rlPayMod'", RelativeLayout.class);
    view2131690168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMod = Utils.findRequiredViewAsType(source, R.id.tv_pay_mod, "field 'tvPayMod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_mod, "field 'rlLoanMod' and method 'onViewClicked'");
    target.rlLoanMod = Utils.castView(view, R.id.rl_loan_mod, "field 'rlLoanMod'", RelativeLayout.class);
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_sum_mod and tv_unit_price come last here, although OnceFragment_ViewBinding binds them
    // first. The order only affects which fields are already set if a lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_sum_mod, "field 'rlSumMod' and method 'onViewClicked'");
    target.rlSumMod = Utils.castView(view, R.id.rl_sum_mod, "field 'rlSumMod'", RelativeLayout.class);
    view2131690147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice' and method 'onViewClicked'");
    target.tvUnitPrice = Utils.castView(view, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    view2131690150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The first call nulls this.target and clears all fifteen fragment fields, then detaches the
   * seven listeners. Any later call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnce = null;
    target.edtName = null;
    target.tvLoanMod = null;
    target.tvLoanDate = null;
    target.tvPay = null;
    target.edtSum = null;
    target.tvSumMod = null;
    target.tvCount = null;
    target.rlLoanDate = null;
    target.edtPeriods = null;
    target.rlPayMod = null;
    target.tvPayMod = null;
    target.rlLoanMod = null;
    target.rlSumMod = null;
    target.tvUnitPrice = null;

    // Listeners are removed through the stored view references, so the fragment fields being null
    // already does not matter.
    view2131690170.setOnClickListener(null);
    view2131690170 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690168.setOnClickListener(null);
    view2131690168 = null;
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
    view2131690147.setOnClickListener(null);
    view2131690147 = null;
    view2131690150.setOnClickListener(null);
    view2131690150 = null;
  }
}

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
 * Wires OnceFragment's fields to its layout. Six fields are filled by lookup only. tv_unit_price,
 * rl_sum_mod, rl_loan_mod, rl_loan_date, tv_pay and tv_smart are also cast into fields and send
 * their clicks to target.onViewClicked.
 */
public class OnceFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind then fails its null check.
   */
  private OnceFragment target;

  /**
   * There are six references, one per clickable view, because unbind detaches each listener
   * through them.
   */
  private View view2131690150;

  private View view2131690147;

  private View view2131690151;

  private View view2131690153;

  private View view2131689975;

  private View view2131690155;

  /**
   * Lookups run in the order below rather than in layout order. An absent id or a wrong widget
   * class throws IllegalStateException, and the fields assigned before the failure stay set on the
   * fragment.
   */
  @UiThread
  public OnceFragment_ViewBinding(final OnceFragment target, View source) {
    this.target = target;

    View view;
    // The EditText class is checked, so the layout must declare edt_name as an EditText or a
    // subclass of it.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The one View found here becomes the tvUnitPrice field and is also stored in view2131690150
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice' and method 'onViewClicked'");
    target.tvUnitPrice = Utils.castView(view, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    view2131690150 = view;
    // The listener captures the final target parameter. Passing the clicked view as p0 lets
    // onViewClicked distinguish the six sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSum = Utils.findRequiredViewAsType(source, R.id.edt_sum, "field 'edtSum'", EditText.class);
    target.tvSumMod = Utils.findRequiredViewAsType(source, R.id.tv_sum_mod, "field 'tvSumMod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sum_mod, "field 'rlSumMod' and method 'onViewClicked'");
    target.rlSumMod = Utils.castView(view, R.id.rl_sum_mod, "field 'rlSumMod'", RelativeLayout.class);
    view2131690147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label tvLoanMod gets no listener. Clicks are taken by the rl_loan_mod row bound next,
    // and the same pattern holds for tvSumMod and tvLoanDate.
    target.tvLoanMod = Utils.findRequiredViewAsType(source, R.id.tv_loan_mod, "field 'tvLoanMod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_mod, "field 'rlLoanMod' and method 'onViewClicked'");
    target.rlLoanMod = Utils.castView(view, R.id.rl_loan_mod, "field 'rlLoanMod'", RelativeLayout.class);
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loan_date, "field 'tvLoanDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_date, "field 'rlLoanDate' and method 'onViewClicked'");
    target.rlLoanDate = Utils.castView(view, R.id.rl_loan_date, "field 'rlLoanDate'", RelativeLayout.class);
    view2131690153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart, "field 'tvSmart' and method 'onViewClicked'");
    target.tvSmart = Utils.castView(view, R.id.tv_smart, "field 'tvSmart'", TextView.class);
    view2131690155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This clears all twelve fragment fields and then the six listeners. A repeated call throws
   * because this.target is nulled first.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvCount = null;
    target.tvUnitPrice = null;
    target.edtSum = null;
    target.tvSumMod = null;
    target.rlSumMod = null;
    target.tvLoanMod = null;
    target.rlLoanMod = null;
    target.tvLoanDate = null;
    target.rlLoanDate = null;
    target.tvPay = null;
    target.tvSmart = null;

    // Clearing each listener releases the captured fragment. The reference is nulled afterwards so
    // the binding holds no views.
    view2131690150.setOnClickListener(null);
    view2131690150 = null;
    view2131690147.setOnClickListener(null);
    view2131690147 = null;
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;
  }
}

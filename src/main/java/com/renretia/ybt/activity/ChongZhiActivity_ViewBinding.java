/*
 * Binds a ChongZhiActivity's views to its fields and sends clicks from four of them to its single
 * onViewClicked handler, under ButterKnife's Unbinder contract. The constructor finds each view
 * under the given root and casts it to the field's type. For each clickable view it also keeps a
 * reference in a private field, so that unbind can later detach the listener. unbind can run once:
 * it nulls the activity's view fields and clears the four listeners, and a second call throws.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  private View view2131689739;

  private View view2131689699;

  private View view2131689705;

  private View view2131689704;

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // All four listeners forward to the same onViewClicked, so the target has to tell the sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivHeadChongZhi = Utils.findRequiredViewAsType(source, R.id.iv_head_chongZhi, "field 'ivHeadChongZhi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_selector, "field 'rlBankSelector' and method 'onViewClicked'");
    target.rlBankSelector = Utils.castView(view, R.id.rl_bank_selector, "field 'rlBankSelector'", RelativeLayout.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money_chongzhi, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chongZhi_daE, "field 'tv_daE' and method 'onViewClicked'");
    target.tv_daE = Utils.castView(view, R.id.tv_chongZhi_daE, "field 'tv_daE'", TextView.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlChongZhi = Utils.findRequiredViewAsType(source, R.id.rl_chongZhi, "field 'rlChongZhi'", LinearLayout.class);
    target.llChongZhiParent = Utils.findRequiredViewAsType(source, R.id.ll_chongZhi_parent, "field 'llChongZhiParent'", LinearLayout.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_name_chongZhi, "field 'tv_payType'", TextView.class);
    // tv_chongZhi gets no field on the target; this reference exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_chongZhi, "method 'onViewClicked'");
    view2131689704 = view;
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
    ChongZhiActivity target = this.target;
    // target doubles as the "still bound" flag, which is why a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.ivHeadChongZhi = null;
    target.rlBankSelector = null;
    target.etMoney = null;
    target.tv_daE = null;
    target.rlChongZhi = null;
    target.llChongZhiParent = null;
    target.tv_payType = null;

    // The stored views still hold listeners that capture target, so clearing them here releases
    // the activity from those views.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}

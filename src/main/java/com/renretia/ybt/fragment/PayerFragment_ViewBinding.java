/*
 * Connects PayerFragment's annotated fields to views in the inflated layout and clears them again
 * later. The constructor looks up payer_tv_yd and payer_list in the source view and fails, naming
 * the field, if either is missing or has another type. unbind() may run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;

public class PayerFragment_ViewBinding implements Unbinder {
  private PayerFragment target;

  @UiThread
  public PayerFragment_ViewBinding(PayerFragment target, View source) {
    this.target = target;

    target.Tv_yd = Utils.findRequiredViewAsType(source, R.id.payer_tv_yd, "field 'Tv_yd'", TextView.class);
    target.payerList = Utils.findRequiredViewAsType(source, R.id.payer_list, "field 'payerList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind() is caught by the
    // check above.
    this.target = null;

    target.Tv_yd = null;
    target.payerList = null;
  }
}

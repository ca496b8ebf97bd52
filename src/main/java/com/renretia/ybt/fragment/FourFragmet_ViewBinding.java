/*
 * Binds four views of FourFragmet's layout into its fields and clears them again. The constructor
 * looks up each view by id in source, failing if one is missing or of the wrong type. unbind sets
 * the fields back to null and detaches the target.
 */
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class FourFragmet_ViewBinding implements Unbinder {
  private FourFragmet target;

  @UiThread
  public FourFragmet_ViewBinding(FourFragmet target, View source) {
    this.target = target;

    target.rdPayer = Utils.findRequiredViewAsType(source, R.id.rd_first, "field 'rdPayer'", RadioButton.class);
    target.rdReceiver = Utils.findRequiredViewAsType(source, R.id.rd_zn, "field 'rdReceiver'", RadioButton.class);
    target.rdRg = Utils.findRequiredViewAsType(source, R.id.rd_rg, "field 'rdRg'", RadioGroup.class);
    target.ydVp = Utils.findRequiredViewAsType(source, R.id.yd_vp, "field 'ydVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourFragmet target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdPayer = null;
    target.rdReceiver = null;
    target.rdRg = null;
    target.ydVp = null;
  }
}

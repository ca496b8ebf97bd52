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
 * Binds a SetPayPWActivity's header, three EditText inputs, a phone number label and three
 * clickable views (iv_header_back, tv_setPW, tv_pay_sendcode). Clicks on those three go to
 * onViewClicked(View). The clickable views are held privately so unbind can remove their listeners
 * after nulling the eight activity fields. unbind can be called once; a second call throws.
 */
public class SetPayPWActivity_ViewBinding implements Unbinder {
  private SetPayPWActivity target;

  /**
   * This field and the two below keep the clickable views for unbind.
   */
  private View view2131689739;

  private View view2131690048;

  private View view2131690047;

  @UiThread
  public SetPayPWActivity_ViewBinding(SetPayPWActivity target) {
    // Searches under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPWActivity_ViewBinding(final SetPayPWActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source. It is found as a plain View, cast for the
    // field, then reused for the listener.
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
    view = Utils.findRequiredView(source, R.id.tv_setPW, "field 'tvSetPW' and method 'onViewClicked'");
    target.tvSetPW = Utils.castView(view, R.id.tv_setPW, "field 'tvSetPW'", TextView.class);
    view2131690048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three inputs have no listeners and are found and cast in one step. A missing id or a
    // view that is not an EditText throws with the quoted field name.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPW = Utils.findRequiredViewAsType(source, R.id.et_newPW, "field 'etNewPW'", EditText.class);
    target.etConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_oldPw, "field 'etConfirmPw'", EditText.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    // tv_pay_sendcode is stored under the field tv_sendcode. Error text uses the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_pay_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_pay_sendcode, "field 'tv_sendcode'", TextView.class);
    view2131690047 = view;
    // The anonymous listener captures target. Debouncing drops repeat clicks that arrive before
    // clicking is re-enabled.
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
    // The local copy lets the fields be nulled after this.target is cleared.
    SetPayPWActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvSetPW = null;
    target.etCode = null;
    target.etNewPW = null;
    target.etConfirmPw = null;
    target.tv_phoneNum = null;
    target.tv_sendcode = null;

    // Clearing each listener drops its captured reference to the activity, so the views can no
    // longer call into it.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131690048.setOnClickListener(null);
    view2131690048 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;
  }
}

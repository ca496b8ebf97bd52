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
 * Binds BindingBankCarActivity's bank picker, card number, name, identity number, phone and code
 * inputs, and routes the back arrow, tvBank, tvSendCode and the tv_bangDing view to
 * onViewClicked(View).
 */
public class BindingBankCarActivity_ViewBinding implements Unbinder {
  private BindingBankCarActivity target;

  private View view2131689739;

  private View view2131689823;

  private View view2131689827;

  /**
   * Holds the tv_bangDing view, which has no field on the target, so unbind can still remove its
   * listener.
   */
  private View view2131689828;

  @UiThread
  public BindingBankCarActivity_ViewBinding(BindingBankCarActivity target) {
    // Uses the decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingBankCarActivity_ViewBinding(final BindingBankCarActivity target, View source) {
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
    // tvBank is both displayed and clickable, so it is found once, cast to TextView and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view2131689823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five inputs are required EditTexts with no listeners, so unbind only nulls their fields.
    target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentityNum = Utils.findRequiredViewAsType(source, R.id.et_identityNum, "field 'etIdentityNum'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A missing tv_sendCode, or one that is not a TextView, throws IllegalStateException quoting
    // this description.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view2131689827 = view;
    // The debounce drops a tap that comes before clicks are re-enabled on the main thread, so a
    // quick double tap on tvSendCode reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; the lookup accepts any View type since no cast follows.
    view = Utils.findRequiredView(source, R.id.tv_bangDing, "method 'onViewClicked'");
    view2131689828 = view;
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
    BindingBankCarActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvBank = null;
    target.et_card_num = null;
    target.etName = null;
    target.etIdentityNum = null;
    target.et_phone = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Listeners are cleared through the stored views, including tv_bangDing's, which the target
    // never held.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689823.setOnClickListener(null);
    view2131689823 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve views of a TiXianActivity into its fields and routes clicks on four of them to
 * onViewClicked(View). The four are the back image, tv_allMoney, tv_tiXian and rl_bank_selector.
 * Those four are also kept in private fields so unbind can detach their listeners after nulling
 * the activity fields. unbind clears the target first, so calling it again throws.
 */
public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * This field and the three below hold the clickable views so unbind can remove their listeners.
   */
  private View view2131689739;

  private View view2131690057;

  private View view2131690058;

  private View view2131689699;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the decor view as the root, so setContentView must precede this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // viewHead is kept as a plain View, so findRequiredView is used without a cast.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    // The lookup and the cast are split so the same View object serves the field, the listener and
    // the private field.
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
    target.ll_tixian_parent = Utils.findRequiredViewAsType(source, R.id.ll_tixian_parent, "field 'll_tixian_parent'", LinearLayout.class);
    // Field and id names differ here: tv_name comes from tv_name_tiXian and et_Money from
    // et_money. Errors name the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_tiXian, "field 'tv_name'", TextView.class);
    target.et_Money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_Money'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ivHeadTiXian = Utils.findRequiredViewAsType(source, R.id.iv_head_tiXian, "field 'ivHeadTiXian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    view2131690057 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiXian, "field 'tvTiXian' and method 'onViewClicked'");
    target.tvTiXian = Utils.castView(view, R.id.tv_tiXian, "field 'tvTiXian'", TextView.class);
    view2131690058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_bank_selector is cast to RelativeLayout. A layout that declares it as another type throws
    // here.
    view = Utils.findRequiredView(source, R.id.rl_bank_selector, "field 'rl_bank_selector' and method 'onViewClicked'");
    target.rl_bank_selector = Utils.castView(view, R.id.rl_bank_selector, "field 'rl_bank_selector'", RelativeLayout.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_yu_e is bound last and has no listener.
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing it, so the twelve fields can still be nulled.
    TiXianActivity target = this.target;
    // After the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.ll_tixian_parent = null;
    target.tv_name = null;
    target.et_Money = null;
    target.tv_num = null;
    target.ivHeadTiXian = null;
    target.tvAllMoney = null;
    target.tvTiXian = null;
    target.rl_bank_selector = null;
    target.tvYuE = null;

    // Removing the four listeners drops their captured references to the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131690057.setOnClickListener(null);
    view2131690057 = null;
    view2131690058.setOnClickListener(null);
    view2131690058 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
  }
}

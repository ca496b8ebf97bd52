// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a MyFragment layout to the fragment's fields and sends ten clickable views to
 * the fragment's single onViewClicked handler. The constructor does all the binding at once, and
 * unbind undoes it once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * This field is set to null by the first unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * Each view field here keeps one clickable view so unbind can remove its listener.
   * view2131690137, view2131690135 and view2131690136 have no matching fragment field, so these
   * references are the only way back to those views.
   */
  private View view2131690138;

  private View view2131690141;

  private View view2131690139;

  private View view2131690140;

  private View view2131690142;

  private View view2131690144;

  private View view2131690143;

  private View view2131690137;

  private View view2131690135;

  private View view2131690136;

  /**
   * Call this on the UI thread after source's layout is inflated. A lookup whose id is absent from
   * source throws IllegalStateException, with the description string naming the field or method.
   * Any assignment made before the throw stays on the fragment. target is final because every
   * anonymous listener below captures it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local carries each clickable view through the lookup, the cast, the stored reference and
    // the listener.
    View view;
    // view_head and head_line are kept as plain View, so no class check applies to them. The typed
    // lookups after them throw if the layout declares a different widget class.
    target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.head_line = Utils.findRequiredView(source, R.id.head_line, "field 'head_line'");
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_lockMoney = Utils.findRequiredViewAsType(source, R.id.tv_lock_money, "field 'tv_lockMoney'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    // Looking the view up as a plain View and then casting it lets the same object serve both the
    // field and the listener. The description names both, so a missing id reports which field and
    // which handler depended on it.
    view = Utils.findRequiredView(source, R.id.rl_my_baseInfo, "field 'rlMyBaseInfo' and method 'onViewClicked'");
    target.rlMyBaseInfo = Utils.castView(view, R.id.rl_my_baseInfo, "field 'rlMyBaseInfo'", RelativeLayout.class);
    view2131690138 = view;
    // Every listener forwards to the same target.onViewClicked with the clicked view as p0, so the
    // fragment must tell the sources apart by that view. The debouncing base class ignores further
    // clicks, on this or any other such listener, until a re-enable task it posts to the view has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_consult, "field 'rlMyConsult' and method 'onViewClicked'");
    target.rlMyConsult = Utils.castView(view, R.id.rl_my_consult, "field 'rlMyConsult'", RelativeLayout.class);
    view2131690141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_companyInfo, "field 'rlMyCompanyInfo' and method 'onViewClicked'");
    target.rlMyCompanyInfo = Utils.castView(view, R.id.rl_my_companyInfo, "field 'rlMyCompanyInfo'", RelativeLayout.class);
    view2131690139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_exchange, "field 'rlMyExchange' and method 'onViewClicked'");
    target.rlMyExchange = Utils.castView(view, R.id.rl_my_exchange, "field 'rlMyExchange'", RelativeLayout.class);
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_account, "field 'rlMyAccount' and method 'onViewClicked'");
    target.rlMyAccount = Utils.castView(view, R.id.rl_my_account, "field 'rlMyAccount'", RelativeLayout.class);
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_set, "field 'rlMySet' and method 'onViewClicked'");
    target.rlMySet = Utils.castView(view, R.id.rl_my_set, "field 'rlMySet'", RelativeLayout.class);
    view2131690144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_customer, "field 'rl_my_customer' and method 'onViewClicked'");
    target.rl_my_customer = Utils.castView(view, R.id.rl_my_customer, "field 'rl_my_customer'", RelativeLayout.class);
    view2131690143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_zhiJie_pay, ll_chongZhi and ll_tiXian are bound only for clicks. No fragment field
    // receives them, and their description strings name only the method.
    view = Utils.findRequiredView(source, R.id.rl_zhiJie_pay, "method 'onViewClicked'");
    view2131690137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chongZhi, "method 'onViewClicked'");
    view2131690135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiXian, "method 'onViewClicked'");
    view2131690136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The method copies target to a local and nulls this.target before anything else, so a second
   * call throws instead of clearing twice. After this call, every bound fragment field reads null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_head = null;
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.head_line = null;
    target.tv_balance = null;
    target.tv_lockMoney = null;
    target.tv_rate = null;
    target.rlMyBaseInfo = null;
    target.rlMyConsult = null;
    target.rlMyCompanyInfo = null;
    target.rlMyExchange = null;
    target.rlMyAccount = null;
    target.rlMySet = null;
    target.rl_my_customer = null;

    // Listeners are removed through the stored references, not through the fragment fields just
    // cleared, which three of these views never had. Removing them drops the anonymous classes'
    // hold on the fragment.
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690141.setOnClickListener(null);
    view2131690141 = null;
    view2131690139.setOnClickListener(null);
    view2131690139 = null;
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
    view2131690144.setOnClickListener(null);
    view2131690144 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;
    view2131690137.setOnClickListener(null);
    view2131690137 = null;
    view2131690135.setOnClickListener(null);
    view2131690135 = null;
    view2131690136.setOnClickListener(null);
    view2131690136 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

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
 * Binds CompanyInfoActivity's name and phone labels and their two rows, and routes taps on the
 * back arrow and both rows to onViewClicked(View), which must branch on the view's id.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View view2131689739;

  /**
   * Holds the name row for unbind; the target's rlInfoName is cleared there before the listener is
   * removed.
   */
  private View view2131689818;

  private View view2131689850;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Binds under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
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
    // tv_companyName is bound into the field tvName; both labels are type-checked TextViews with
    // no listeners.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvName'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    // The rows are cast to RelativeLayout; a layout that uses another type for rl_info_name throws
    // here.
    view = Utils.findRequiredView(source, R.id.rl_info_name, "field 'rlInfoName' and method 'onViewClicked'");
    target.rlInfoName = Utils.castView(view, R.id.rl_info_name, "field 'rlInfoName'", RelativeLayout.class);
    view2131689818 = view;
    // Debounced so a second tap before clicks are re-enabled on the main thread is dropped and
    // onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_phone, "field 'rlCompanyPhone' and method 'onViewClicked'");
    target.rlCompanyPhone = Utils.castView(view, R.id.rl_company_phone, "field 'rlCompanyPhone'", RelativeLayout.class);
    view2131689850 = view;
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
    CompanyInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvName = null;
    target.tvCompanyPhone = null;
    target.rlInfoName = null;
    target.rlCompanyPhone = null;

    // Listener removal goes through the stored views since the target's fields were nulled just
    // above.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}

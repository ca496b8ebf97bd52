/*
 * Binds DaEChongZhiActivity's views to its fields by resource id, and sends taps on the back arrow
 * and the save row to the activity's onViewClicked. The constructor looks up each field's view
 * under one root view. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind may run once: afterwards the target's view fields are null, and a second call throws.
 */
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

public class DaEChongZhiActivity_ViewBinding implements Unbinder {
  private DaEChongZhiActivity target;

  /**
   * These two fields hold the views that get click listeners; they are kept only so unbind can
   * remove those listeners.
   */
  private View view2131689739;

  private View view2131689737;

  @UiThread
  public DaEChongZhiActivity_ViewBinding(DaEChongZhiActivity target) {
    // With no explicit root, the search starts at the activity's window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaEChongZhiActivity_ViewBinding(final DaEChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field from the quoted text, when the id
    // is missing under source; the typed variants also throw when the view is not of the given
    // class.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // Debouncing drops repeat taps that arrive before the first tap has been handled; both
    // clickable views pass the tapped view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_chongZhi_name, "field 'tv_name'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_chongZhi_adress, "field 'tv_adress'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_chongZhi_banckNum, "field 'tv_num'", TextView.class);
    target.tv_banck = Utils.findRequiredViewAsType(source, R.id.tv_chongZhi_banck, "field 'tv_banck'", TextView.class);
    target.tv_beiZhu = Utils.findRequiredViewAsType(source, R.id.tv_chongZhi_beiZhu, "field 'tv_beiZhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chongZhi_save, "field 'rl_save' and method 'onViewClicked'");
    target.rl_save = Utils.castView(view, R.id.rl_chongZhi_save, "field 'rl_save'", RelativeLayout.class);
    view2131689737 = view;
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
    DaEChongZhiActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a repeated unbind throw instead of
    // running on half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.tvHeaderRight = null;
    target.rlRight = null;
    target.headLine = null;
    target.tv_name = null;
    target.tv_adress = null;
    target.tv_num = null;
    target.tv_banck = null;
    target.tv_beiZhu = null;
    target.rl_save = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
  }
}

/*
 * Binds SerchPartnerActivity's search field, icons and list from a root view, and routes clicks on
 * the clear icon to onViewClicked through a debouncing listener. unbind nulls the fields and
 * detaches that listener.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class SerchPartnerActivity_ViewBinding implements Unbinder {
  private SerchPartnerActivity target;

  private View view2131689902;

  @UiThread
  public SerchPartnerActivity_ViewBinding(SerchPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchPartnerActivity_ViewBinding(final SerchPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    target.lv_serch = Utils.findRequiredViewAsType(source, R.id.lv_serch, "field 'lv_serch'", ListView.class);
    // The clear icon is first looked up as a plain View so the same reference can be cast for the
    // field and also kept in view2131689902 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean' and method 'onViewClicked'");
    target.iv_clean = Utils.castView(view, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    view2131689902 = view;
    // DebouncingOnClickListener drops rapid repeated clicks and passes the clicked view on to
    // onViewClicked.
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
    SerchPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerch = null;
    target.ivSerch = null;
    target.lv_serch = null;
    target.iv_clean = null;

    // The listener captures target, so removing it from the kept view stops that view from holding
    // the activity after unbind.
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
  }
}

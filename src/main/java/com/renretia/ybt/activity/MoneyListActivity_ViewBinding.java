/*
 * Binds MoneyListActivity's back button, header title and list view by resource id, throwing if
 * any is missing or has another type. unbind clears the three fields and throws if called again.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretia.ybt.R;

public class MoneyListActivity_ViewBinding implements Unbinder {
  private MoneyListActivity target;

  @UiThread
  public MoneyListActivity_ViewBinding(MoneyListActivity target) {
    // The window's decor view is the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyListActivity_ViewBinding(MoneyListActivity target, View source) {
    this.target = target;

    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.lisView = Utils.findRequiredViewAsType(source, R.id.lisView, "field 'lisView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyListActivity target = this.target;
    // A repeated unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Header = null;
    target.lisView = null;
  }
}

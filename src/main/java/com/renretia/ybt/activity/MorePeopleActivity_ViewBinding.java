/*
 * Connects MorePeopleActivity's back button, header text and list to its fields by id, and clears
 * those fields and its target reference on unbind.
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

public class MorePeopleActivity_ViewBinding implements Unbinder {
  private MorePeopleActivity target;

  @UiThread
  public MorePeopleActivity_ViewBinding(MorePeopleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePeopleActivity_ViewBinding(MorePeopleActivity target, View source) {
    this.target = target;

    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.lisView = Utils.findRequiredViewAsType(source, R.id.lisView, "field 'lisView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePeopleActivity target = this.target;
    // Unbinding twice fails here, as target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Header = null;
    target.lisView = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Activity receiving three view fields; null after unbind, which makes a second call throw.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  /**
   * Back-arrow view, the only one with a listener here, held so unbind can detach it.
   */
  private View view2131689739;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // Resolves views from the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and clickable, so it is found once and then cast; the wrong
    // view type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // Debouncing drops taps that come before the re-enable posted after the previous tap, which
    // also keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, which works only while the back arrow is the sole caller.
        target.onViewClicked();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // list must be declared as an LRecyclerView in the layout, or the typed lookup throws.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    // Guards against a double unbind, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeader = null;
    target.list = null;

    // Clearing the listener drops the anonymous class, and with it the view's hold on the
    // activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Activity receiving four view fields; null after unbind, which makes a second unbind throw.
 */
public class OpenSearchActivity_ViewBinding implements Unbinder {
  private OpenSearchActivity target;

  /**
   * The clear icon, kept so unbind can detach its listener.
   */
  private View view2131690024;

  /**
   * The search icon, kept for the same reason.
   */
  private View view2131690025;

  /**
   * The back arrow; the activity has no field for it, so this is the only reference used to detach
   * its listener.
   */
  private View view2131689739;

  @UiThread
  public OpenSearchActivity_ViewBinding(OpenSearchActivity target) {
    // Uses the decor view, so setContentView must run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenSearchActivity_ViewBinding(final OpenSearchActivity target, View source) {
    this.target = target;

    View view;
    // The search input is a plain field with no listener here; reading or clearing its text is
    // left to the activity.
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    // A missing iv_clean id, or a view that is not an ImageView, throws IllegalStateException
    // naming 'ivClean'.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view2131690024 = view;
    // Clear, search and back all call onViewClicked(View), which must branch on the view's id.
    // Debouncing drops taps that come before the re-enable posted after the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon is bound like the clear icon: first as a field, then as a click source.
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'ivSerch' and method 'onViewClicked'");
    target.ivSerch = Utils.castView(view, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    view2131690025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    // The back arrow is looked up only to attach the listener, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'onViewClicked'");
    view2131689739 = view;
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
    OpenSearchActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerch = null;
    target.ivClean = null;
    target.ivSerch = null;
    target.list = null;

    // Three listeners are detached, one more than the number of clickable fields, because the back
    // arrow has no field.
    view2131690024.setOnClickListener(null);
    view2131690024 = null;
    view2131690025.setOnClickListener(null);
    view2131690025 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
  }
}

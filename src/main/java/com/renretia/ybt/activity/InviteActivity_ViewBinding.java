// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose six view fields are filled here; unbind clears it and rejects a repeat call.
   */
  private InviteActivity target;

  /**
   * Back-arrow view, kept for detaching its listener in unbind.
   */
  private View view2131689739;

  /**
   * Right-hand header container; it, and not tvHeaderRight, carries the click listener.
   */
  private View view2131689835;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Roots the lookups at the decor view, which requires setContentView to have already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks iv_header_back or it is not an ImageView, this throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    view2131689739 = view;
    // The back arrow and the right container both call onViewClicked(View), so the activity tells
    // them apart by the view's id. Taps that come before the debouncer's posted re-enable are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHeaderRight is looked up as a plain field; a tap on the text reaches onViewClicked only if
    // it falls through to the clickable rl_right around it.
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    // list is an LRecyclerView from the jdsjlzx library, so the layout must declare that class or
    // castView throws.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    // rl_right gets both a field and a listener, so it takes the two-step findRequiredView and
    // castView path.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view2131689835 = view;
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
    InviteActivity target = this.target;
    // A second unbind finds this.target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.tvHeaderRight = null;
    target.tvHeader = null;
    target.etSerch = null;
    target.list = null;
    target.rlRight = null;

    // Both listeners are cleared so that neither view keeps the activity alive through the
    // captured target.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
  }
}

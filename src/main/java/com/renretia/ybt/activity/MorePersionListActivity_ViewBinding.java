// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Activity receiving four view fields; unbind clears it and throws on any repeat.
 */
public class MorePersionListActivity_ViewBinding implements Unbinder {
  private MorePersionListActivity target;

  /**
   * The send-money row, the one clickable view here, kept for unbind.
   */
  private View view2131689929;

  @UiThread
  public MorePersionListActivity_ViewBinding(MorePersionListActivity target) {
    // Roots lookups at the decor view; if the activity has not called setContentView yet, the
    // first required view is missing and this throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePersionListActivity_ViewBinding(final MorePersionListActivity target, View source) {
    this.target = target;

    View view;
    // The header title and back arrow are plain fields; the back arrow gets no listener in this
    // binding.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    // lvListNumber is bound without a listener, so list item handling lives in the activity.
    target.lvListNumber = Utils.findRequiredViewAsType(source, R.id.lv_list_number, "field 'lvListNumber'", ListView.class);
    // A missing linear_send_money id, or a view that is not a LinearLayout, throws
    // IllegalStateException naming 'linearSendMoney'.
    view = Utils.findRequiredView(source, R.id.linear_send_money, "field 'linearSendMoney' and method 'onViewClicked'");
    target.linearSendMoney = Utils.castView(view, R.id.linear_send_money, "field 'linearSendMoney'", LinearLayout.class);
    view2131689929 = view;
    // Debounced, so taps that come before the re-enable posted after the previous tap never reach
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed; onViewClicked takes no argument because this row is its only caller.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePersionListActivity target = this.target;
    // A second unbind finds this.target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivHeaderBack = null;
    target.lvListNumber = null;
    target.linearSendMoney = null;

    // Detaches the listener so the row no longer holds the activity through the captured target.
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renretia.ybt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects HomeFragment's app bar, two masks, search icon and ten clickable views to its fields.
 * There is no window-based constructor, so the fragment passes its own inflated view, and unbind
 * is due when that view is destroyed.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets this to null.
   */
  private HomeFragment target;

  /**
   * This field and the nine after it each keep one clickable view, so that unbind can clear its
   * listener.
   */
  private View view2131690119;

  private View view2131689531;

  private View view2131690120;

  private View view2131690125;

  private View view2131690124;

  private View view2131690123;

  private View view2131690127;

  private View view2131690129;

  private View view2131690128;

  private View view2131690130;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Found and cast in one step; a missing or wrongly typed view throws IllegalStateException
    // naming this field.
    target.ablBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablBar'", AppBarLayout.class);
    // Each clickable view is first found as a plain View, stored for unbind, and then cast into
    // the fragment's typed field.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", LinearLayout.class);
    view2131690119 = view;
    // All ten listeners forward to the same onViewClicked with the tapped view, so the fragment
    // must branch on which view it was; debouncing drops a second tap in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", LinearLayout.class);
    view2131689531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", LinearLayout.class);
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taken as a plain View with no cast, so any view type in the layout is accepted.
    target.vTitleBigMask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'vTitleBigMask'");
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view2131690125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_toolbar_search_mask, "field 'vToolbarSearchMask' and method 'onViewClicked'");
    // No castView here: the field is a plain View, so the found view is assigned as it is.
    target.vToolbarSearchMask = view;
    view2131690124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon is only bound and gets no listener; taps reach rlSearch and the search mask
    // instead.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131690123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like vTitleBigMask, bound as a plain View with no listener.
    target.vToolbarSmallMask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'vToolbarSmallMask'");
    // The four small icons from here down each get their own listener, in the same way as the
    // large views above.
    view = Utils.findRequiredView(source, R.id.iv_scan_small, "field 'ivScanSmall' and method 'onViewClicked'");
    target.ivScanSmall = Utils.castView(view, R.id.iv_scan_small, "field 'ivScanSmall'", ImageView.class);
    view2131690127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_small, "field 'ivStartSmall' and method 'onViewClicked'");
    target.ivStartSmall = Utils.castView(view, R.id.iv_start_small, "field 'ivStartSmall'", ImageView.class);
    view2131690129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_small, "field 'ivPaySmall' and method 'onViewClicked'");
    target.ivPaySmall = Utils.castView(view, R.id.iv_pay_small, "field 'ivPaySmall'", ImageView.class);
    view2131690128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_small, "field 'ivSearchSmall' and method 'onViewClicked'");
    target.ivSearchSmall = Utils.castView(view, R.id.iv_search_small, "field 'ivSearchSmall'", ImageView.class);
    view2131690130 = view;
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
    HomeFragment target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping a destroyed view tree alive.
    target.ablBar = null;
    target.scan = null;
    target.start = null;
    target.pay = null;
    target.vTitleBigMask = null;
    target.ivPlus = null;
    target.vToolbarSearchMask = null;
    target.ivSearch = null;
    target.rlSearch = null;
    target.vToolbarSmallMask = null;
    target.ivScanSmall = null;
    target.ivStartSmall = null;
    target.ivPaySmall = null;
    target.ivSearchSmall = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    view2131690119.setOnClickListener(null);
    view2131690119 = null;
    view2131689531.setOnClickListener(null);
    view2131689531 = null;
    view2131690120.setOnClickListener(null);
    view2131690120 = null;
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690124.setOnClickListener(null);
    view2131690124 = null;
    view2131690123.setOnClickListener(null);
    view2131690123 = null;
    view2131690127.setOnClickListener(null);
    view2131690127 = null;
    view2131690129.setOnClickListener(null);
    view2131690129 = null;
    view2131690128.setOnClickListener(null);
    view2131690128 = null;
    view2131690130.setOnClickListener(null);
    view2131690130 = null;
  }
}

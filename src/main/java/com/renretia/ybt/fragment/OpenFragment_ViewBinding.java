// Generated code from Butter Knife. Do not modify!
package com.renretia.ybt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.gxz.PagerSlidingTabStrip;
import com.renretia.ybt.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects OpenFragment's banner, tab strip, pager and four clickable views (search, tv_region,
 * tv_release, rl_init), all of which report clicks to target.onViewClicked.
 */
public class OpenFragment_ViewBinding implements Unbinder {
  /**
   * After the first unbind this is null, and a second unbind then throws.
   */
  private OpenFragment target;

  /**
   * The four references exist so unbind can detach each click listener.
   */
  private View view2131690156;

  private View view2131690015;

  private View view2131690157;

  private View view2131690160;

  /**
   * banner, tabs and pager are looked up as Banner, PagerSlidingTabStrip and ViewPager. The layout
   * must declare those types or subclasses of them, or the lookup throws IllegalStateException.
   */
  @UiThread
  public OpenFragment_ViewBinding(final OpenFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The id search fills a field typed LinearLayout, so changing that element's type in the
    // layout breaks this cast.
    view = Utils.findRequiredView(source, R.id.search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.search, "field 'llSearch'", LinearLayout.class);
    view2131690156 = view;
    // Every click goes to the same handler with the clicked view as p0, and the debouncing base
    // class suppresses clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view2131690015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    view2131690157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_init, "field 'rlInit' and method 'onViewClicked'");
    target.rlInit = Utils.castView(view, R.id.rl_init, "field 'rlInit'", RelativeLayout.class);
    view2131690160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The method nulls this.target first so that only one call can succeed. It then clears the seven
   * fragment fields and detaches the four listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llSearch = null;
    target.tvRegion = null;
    target.tabs = null;
    target.pager = null;
    target.tvRelease = null;
    target.rlInit = null;

    // Detaching the listeners removes the fragment captured by each anonymous listener from the
    // views.
    view2131690156.setOnClickListener(null);
    view2131690156 = null;
    view2131690015.setOnClickListener(null);
    view2131690015 = null;
    view2131690157.setOnClickListener(null);
    view2131690157 = null;
    view2131690160.setOnClickListener(null);
    view2131690160 = null;
  }
}

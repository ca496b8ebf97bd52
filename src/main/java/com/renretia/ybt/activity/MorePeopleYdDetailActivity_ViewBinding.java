/*
 * Connects MorePeopleYdDetailActivity's view fields to views found by id under a root view, and
 * sends clicks on eight of those views to the activity's single onViewClicked(View) handler. The
 * constructor finds each required view, casts it to the field's declared type and stores it on the
 * target. It also keeps a private reference to every clickable view so that its listener can be
 * removed later. unbind may run only once after construction: it clears every target field,
 * detaches the listeners and drops the stored views, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.renretia.ybt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretia.ybt.R;
import com.renretia.ybt.view.MyListView;

public class MorePeopleYdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MorePeopleYdDetailActivity target;

  /**
   * Clickable views are kept apart from the target's fields so that unbind can still clear their
   * listeners after those fields are nulled.
   */
  private View ivRightView;
  private View relPayerMoneyView;
  private View relModifySendMoneyView;
  private View ydTvRecverMoreView;
  private View relModifyYdView;
  private View relTvSendMoneyDetailView;
  private View relTvXsDetailView;
  private View relTvMoneyDetailView;

  @UiThread
  public MorePeopleYdDetailActivity_ViewBinding(MorePeopleYdDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePeopleYdDetailActivity_ViewBinding(final MorePeopleYdDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has a different class, so removing or retyping a view in the layout fails here at bind time.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    // Clickable views are first found untyped so the same View can be cast into the field and also
    // given a listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_header_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_header_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread. All eight listeners forward the clicked view to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    target.ydLvPayer = Utils.findRequiredViewAsType(source, R.id.yd_lv_payer, "field 'ydLvPayer'", MyListView.class);
    target.ydLvConnet = Utils.findRequiredViewAsType(source, R.id.yd_lv_connet, "field 'ydLvConnet'", MyListView.class);
    target.detailTvNow = Utils.findRequiredViewAsType(source, R.id.detail_tv_now, "field 'detailTvNow'", TextView.class);
    target.ydTvContent = Utils.findRequiredViewAsType(source, R.id.yd_tv_content, "field 'ydTvContent'", TextView.class);
    target.ydTvNamePayer = Utils.findRequiredViewAsType(source, R.id.yd_tv_name_payer, "field 'ydTvNamePayer'", TextView.class);
    target.ydLvRecver = Utils.findRequiredViewAsType(source, R.id.yd_lv_recver, "field 'ydLvRecver'", MyListView.class);
    target.ydTvNameRecver = Utils.findRequiredViewAsType(source, R.id.yd_tv_name_recver, "field 'ydTvNameRecver'", TextView.class);
    target.ydTvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.yd_tv_money_status, "field 'ydTvMoneyStatus'", TextView.class);
    target.ydLvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.yd_lv_money_status, "field 'ydLvMoneyStatus'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.rel_payer_money, "field 'relPayerMoney' and method 'onViewClicked'");
    target.relPayerMoney = Utils.castView(view, R.id.rel_payer_money, "field 'relPayerMoney'", RelativeLayout.class);
    relPayerMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_modify_send_money, "field 'relModifySendMoney' and method 'onViewClicked'");
    // This id is cast to LinearLayout while rel_payer_money is a RelativeLayout; castView checks
    // the real class, so the activity's field types must match these.
    target.relModifySendMoney = Utils.castView(view, R.id.rel_modify_send_money, "field 'relModifySendMoney'", LinearLayout.class);
    relModifySendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tv_name_recver_more, "field 'ydTvRecverMore' and method 'onViewClicked'");
    target.ydTvRecverMore = Utils.castView(view, R.id.yd_tv_name_recver_more, "field 'ydTvRecverMore'", TextView.class);
    ydTvRecverMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_modify_yd, "field 'relModifyYd' and method 'onViewClicked'");
    target.relModifyYd = Utils.castView(view, R.id.rel_modify_yd, "field 'relModifyYd'", LinearLayout.class);
    relModifyYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartKaigong = Utils.findRequiredViewAsType(source, R.id.tv_start_kaigong, "field 'tvStartKaigong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_tv_send_money, "field 'relTvSendMoneyDetail' and method 'onViewClicked'");
    target.relTvSendMoneyDetail = Utils.castView(view, R.id.rel_tv_send_money, "field 'relTvSendMoneyDetail'", RelativeLayout.class);
    relTvSendMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tv_xs_detail, "field 'relTvXsDetail' and method 'onViewClicked'");
    // rel_tv_xs_detail is cast to TextView, so the view in the layout must be a TextView whatever
    // its id suggests.
    target.relTvXsDetail = Utils.castView(view, R.id.rel_tv_xs_detail, "field 'relTvXsDetail'", TextView.class);
    relTvXsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tv_money_detail, "field 'relTvMoneyDetail' and method 'onViewClicked'");
    target.relTvMoneyDetail = Utils.castView(view, R.id.rel_tv_money_detail, "field 'relTvMoneyDetail'", TextView.class);
    relTvMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This last lookup gets no listener, so unbind keeps no stored view for it and only nulls the
    // field.
    target.relTvXieSAndMoneyDetail = Utils.findRequiredViewAsType(source, R.id.rel_tv_xieS_and_moneyDetail, "field 'relTvXieSAndMoneyDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so the guard fires on
    // any later call.
    MorePeopleYdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any activity code that touches a bound field gets null.
    target.iv_Back = null;
    target.iv_right = null;
    target.tv_Header = null;
    target.ydLvPayer = null;
    target.ydLvConnet = null;
    target.detailTvNow = null;
    target.ydTvContent = null;
    target.ydTvNamePayer = null;
    target.ydLvRecver = null;
    target.ydTvNameRecver = null;
    target.ydTvMoneyStatus = null;
    target.ydLvMoneyStatus = null;
    target.relPayerMoney = null;
    target.relModifySendMoney = null;
    target.ydTvRecverMore = null;
    target.relModifyYd = null;
    target.tvStartKaigong = null;
    target.relTvSendMoneyDetail = null;
    target.relTvXsDetail = null;
    target.relTvMoneyDetail = null;
    target.relTvXieSAndMoneyDetail = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    relPayerMoneyView.setOnClickListener(null);
    relPayerMoneyView = null;
    relModifySendMoneyView.setOnClickListener(null);
    relModifySendMoneyView = null;
    ydTvRecverMoreView.setOnClickListener(null);
    ydTvRecverMoreView = null;
    relModifyYdView.setOnClickListener(null);
    relModifyYdView = null;
    relTvSendMoneyDetailView.setOnClickListener(null);
    relTvSendMoneyDetailView = null;
    relTvXsDetailView.setOnClickListener(null);
    relTvXsDetailView = null;
    relTvMoneyDetailView.setOnClickListener(null);
    relTvMoneyDetailView = null;
  }
}

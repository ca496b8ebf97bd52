/*
 * Binds the views of YdDetailActivity's layout to that activity's fields and wires click handling,
 * following Butter Knife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view and stores it on the activity. For the eighteen clickable views it also keeps
 * a private reference and attaches a debouncing listener that forwards to the activity's
 * onViewClicked. unbind may run once after construction: it nulls every activity field the
 * constructor filled and detaches every listener, so neither side keeps the other reachable.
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

/**
 * One instance serves one activity for one binding lifetime; after unbind the instance is spent
 * and cannot be used again.
 */
public class YdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private YdDetailActivity target;

  /**
   * Each private View field below holds one clickable view only so that unbind can remove its
   * click listener; views without listeners are stored only on the target.
   */
  private View ivHeaderRightView;

  private View relZzYdView;

  private View tvXishangDetailView;

  private View relPayerMoneyView;

  private View tvSendMoneyView;

  private View tvModifyHavePriceView;

  private View tvModifyYd01View;

  private View tvModifyHavePrice01View;

  private View tvModifyFinshYd01View;

  private View relTvAddYuedingView;

  private View tvModifyYdSendMoneyView;

  private View tvXsDetailView;

  private View tvMoneyDetailView;

  private View relTvSendMoneyDetailView;

  private View tvModifyFInshYdView;

  private View tvModifyModfiyYdPriceView;

  private View tvModifyFInshYd01View;

  private View tvModifyModfiyYdPrice01View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the first required lookup fails.
   */
  @UiThread
  public YdDetailActivity_ViewBinding(YdDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source rather than through the activity, so any root containing these ids
   * works. Every lookup is required: a missing id or a view of the wrong class throws at once,
   * with the quoted field text in the message, and fields assigned before that point stay set.
   */
  @UiThread
  public YdDetailActivity_ViewBinding(final YdDetailActivity target, View source) {
    this.target = target;

    // Bound as a field only; no listener is attached to the back arrow in this binding.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'iv_Back'", ImageView.class);
    // Scratch reference reused for each clickable view: it is fetched as a plain View first, so
    // the same object can be cast for the target field, remembered for unbind and given a
    // listener.
    View view;
    // The description names both the field and the handler, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.iv_header_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_header_right, "field 'iv_right'", ImageView.class);
    ivHeaderRightView = view;
    // DebouncingOnClickListener uses an enabled flag shared by all such listeners and ignores any
    // click that arrives before its re-enable step, posted to the view, has run. A fast double
    // tap, or taps on two of these views in the same frame, therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so one handler on the activity serves all eighteen clickable
        // views; the target comes from the final constructor parameter captured by this anonymous
        // class.
        target.onViewClicked(clickedView);
      }
    });
    target.tv_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_Header'", TextView.class);
    // The four list areas use the app's MyListView type, and the lookup fails if the layout
    // declares these ids with another class.
    target.ydLvPayer = Utils.findRequiredViewAsType(source, R.id.yd_lv_payer, "field 'ydLvPayer'", MyListView.class);
    target.ydLvConnet = Utils.findRequiredViewAsType(source, R.id.yd_lv_connet, "field 'ydLvConnet'", MyListView.class);
    target.detailTvNow = Utils.findRequiredViewAsType(source, R.id.detail_tv_now, "field 'detailTvNow'", TextView.class);
    target.detailTvNow01 = Utils.findRequiredViewAsType(source, R.id.detail_tv_now01, "field 'detailTvNow01'", TextView.class);
    target.ydTvContent = Utils.findRequiredViewAsType(source, R.id.yd_tv_content, "field 'ydTvContent'", TextView.class);
    target.ydTvNamePayer = Utils.findRequiredViewAsType(source, R.id.yd_tv_name_payer, "field 'ydTvNamePayer'", TextView.class);
    target.ydLvRecver = Utils.findRequiredViewAsType(source, R.id.yd_lv_recver, "field 'ydLvRecver'", MyListView.class);
    target.ydTvNameRecver = Utils.findRequiredViewAsType(source, R.id.yd_tv_name_recver, "field 'ydTvNameRecver'", TextView.class);
    target.ydTvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.yd_tv_money_status, "field 'ydTvMoneyStatus'", TextView.class);
    target.ydLvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.yd_lv_money_status, "field 'ydLvMoneyStatus'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.rel_zz_yd, "field 'relZzYd' and method 'onViewClicked'");
    target.relZzYd = Utils.castView(view, R.id.rel_zz_yd, "field 'relZzYd'", RelativeLayout.class);
    relZzYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field tvXishangDetail is bound as a RelativeLayout here, so the layout entry for
    // rel_tv_xs_xq must be a RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rel_tv_xs_xq, "field 'tvXishangDetail' and method 'onViewClicked'");
    target.tvXishangDetail = Utils.castView(view, R.id.rel_tv_xs_xq, "field 'tvXishangDetail'", RelativeLayout.class);
    tvXishangDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_payer_money, "field 'relPayerMoney' and method 'onViewClicked'");
    target.relPayerMoney = Utils.castView(view, R.id.rel_payer_money, "field 'relPayerMoney'", RelativeLayout.class);
    relPayerMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney' and method 'onViewClicked'");
    target.tvSendMoney = Utils.castView(view, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    tvSendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container layouts such as this one get no listener, so they have no private View field and
    // no entry in unbind's listener cleanup.
    target.relModifySendMoney = Utils.findRequiredViewAsType(source, R.id.rel_modify_send_money, "field 'relModifySendMoney'", LinearLayout.class);
    target.rel_Modify_Yd = Utils.findRequiredViewAsType(source, R.id.rel_modify_yd, "field 'rel_Modify_Yd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_have_price, "field 'tvModifyHavePrice' and method 'onViewClicked'");
    target.tvModifyHavePrice = Utils.castView(view, R.id.tv_modify_have_price, "field 'tvModifyHavePrice'", TextView.class);
    tvModifyHavePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_yd_01, "field 'tvModifyYd01' and method 'onViewClicked'");
    target.tvModifyYd01 = Utils.castView(view, R.id.tv_modify_yd_01, "field 'tvModifyYd01'", TextView.class);
    tvModifyYd01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relModifyAndPrice = Utils.findRequiredViewAsType(source, R.id.rel_modify_and_price, "field 'relModifyAndPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_have_price_01, "field 'tvModifyHavePrice01' and method 'onViewClicked'");
    target.tvModifyHavePrice01 = Utils.castView(view, R.id.tv_modify_have_price_01, "field 'tvModifyHavePrice01'", TextView.class);
    tvModifyHavePrice01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Not the same view as tvModifyFInshYd01 bound further down: the two ids differ in letter case
    // and an underscore, and each has its own field and listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_finsh_yd_01, "field 'tvModifyFinshYd01' and method 'onViewClicked'");
    target.tvModifyFinshYd01 = Utils.castView(view, R.id.tv_modify_finsh_yd_01, "field 'tvModifyFinshYd01'", TextView.class);
    tvModifyFinshYd01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relModifyPriceAndFinshYd = Utils.findRequiredViewAsType(source, R.id.rel_modify_price_and_finsh_yd, "field 'relModifyPriceAndFinshYd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_tv_add_yueding, "field 'relTvAddYueding' and method 'onViewClicked'");
    target.relTvAddYueding = Utils.castView(view, R.id.rel_tv_add_yueding, "field 'relTvAddYueding'", RelativeLayout.class);
    relTvAddYuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ydTvNameRecverMore = Utils.findRequiredViewAsType(source, R.id.yd_tv_name_recver_more, "field 'ydTvNameRecverMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_yd_send_money, "field 'tvModifyYdSendMoney' and method 'onViewClicked'");
    target.tvModifyYdSendMoney = Utils.castView(view, R.id.tv_modify_yd_send_money, "field 'tvModifyYdSendMoney'", TextView.class);
    tvModifyYdSendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tv_xs_detail, "field 'tvXsDetail' and method 'onViewClicked'");
    // This id is bound as a TextView, while rel_tv_xs_xq above is bound as a RelativeLayout; each
    // layout entry must match the class it is cast to here.
    target.tvXsDetail = Utils.castView(view, R.id.rel_tv_xs_detail, "field 'tvXsDetail'", TextView.class);
    tvXsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tv_money_detail, "field 'tvMoneyDetail' and method 'onViewClicked'");
    target.tvMoneyDetail = Utils.castView(view, R.id.rel_tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    tvMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relTvXieSAndMoneyDetail = Utils.findRequiredViewAsType(source, R.id.rel_tv_xieS_and_moneyDetail, "field 'relTvXieSAndMoneyDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_tv_send_money, "field 'relTvSendMoneyDetail' and method 'onViewClicked'");
    target.relTvSendMoneyDetail = Utils.castView(view, R.id.rel_tv_send_money, "field 'relTvSendMoneyDetail'", RelativeLayout.class);
    relTvSendMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_FInsh_yd, "field 'tvModifyFInshYd' and method 'onViewClicked'");
    target.tvModifyFInshYd = Utils.castView(view, R.id.tv_modify_FInsh_yd, "field 'tvModifyFInshYd'", TextView.class);
    tvModifyFInshYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_modfiy_yd_price, "field 'tvModifyModfiyYdPrice' and method 'onViewClicked'");
    target.tvModifyModfiyYdPrice = Utils.castView(view, R.id.tv_modify_modfiy_yd_price, "field 'tvModifyModfiyYdPrice'", TextView.class);
    tvModifyModfiyYdPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Distinct from tvModifyFinshYd01 above; see the note there about the near-identical ids.
    view = Utils.findRequiredView(source, R.id.tv_modify_FInsh_yd01, "field 'tvModifyFInshYd01' and method 'onViewClicked'");
    target.tvModifyFInshYd01 = Utils.castView(view, R.id.tv_modify_FInsh_yd01, "field 'tvModifyFInshYd01'", TextView.class);
    tvModifyFInshYd01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_modfiy_yd_price01, "field 'tvModifyModfiyYdPrice01' and method 'onViewClicked'");
    target.tvModifyModfiyYdPrice01 = Utils.castView(view, R.id.tv_modify_modfiy_yd_price01, "field 'tvModifyModfiyYdPrice01'", TextView.class);
    tvModifyModfiyYdPrice01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the field resets begin, which
    // makes any later call fail fast instead of touching the views again.
    YdDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 36 fields the constructor assigned on the activity, so the activity no
    // longer holds the views; any newly bound field needs a matching line here.
    target.iv_Back = null;
    target.iv_right = null;
    target.tv_Header = null;
    target.ydLvPayer = null;
    target.ydLvConnet = null;
    target.detailTvNow = null;
    target.detailTvNow01 = null;
    target.ydTvContent = null;
    target.ydTvNamePayer = null;
    target.ydLvRecver = null;
    target.ydTvNameRecver = null;
    target.ydTvMoneyStatus = null;
    target.ydLvMoneyStatus = null;
    target.relZzYd = null;
    target.tvXishangDetail = null;
    target.relPayerMoney = null;
    target.tvSendMoney = null;
    target.relModifySendMoney = null;
    target.rel_Modify_Yd = null;
    target.tvModifyHavePrice = null;
    target.tvModifyYd01 = null;
    target.relModifyAndPrice = null;
    target.tvModifyHavePrice01 = null;
    target.tvModifyFinshYd01 = null;
    target.relModifyPriceAndFinshYd = null;
    target.relTvAddYueding = null;
    target.ydTvNameRecverMore = null;
    target.tvModifyYdSendMoney = null;
    target.tvXsDetail = null;
    target.tvMoneyDetail = null;
    target.relTvXieSAndMoneyDetail = null;
    target.relTvSendMoneyDetail = null;
    target.tvModifyFInshYd = null;
    target.tvModifyModfiyYdPrice = null;
    target.tvModifyFInshYd01 = null;
    target.tvModifyModfiyYdPrice01 = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity, and the private field is nulled afterwards. These 18 pairs mirror the 18 listeners
    // set in the constructor; a clickable view added there needs its own pair here.
    ivHeaderRightView.setOnClickListener(null);
    ivHeaderRightView = null;
    relZzYdView.setOnClickListener(null);
    relZzYdView = null;
    tvXishangDetailView.setOnClickListener(null);
    tvXishangDetailView = null;
    relPayerMoneyView.setOnClickListener(null);
    relPayerMoneyView = null;
    tvSendMoneyView.setOnClickListener(null);
    tvSendMoneyView = null;
    tvModifyHavePriceView.setOnClickListener(null);
    tvModifyHavePriceView = null;
    tvModifyYd01View.setOnClickListener(null);
    tvModifyYd01View = null;
    tvModifyHavePrice01View.setOnClickListener(null);
    tvModifyHavePrice01View = null;
    tvModifyFinshYd01View.setOnClickListener(null);
    tvModifyFinshYd01View = null;
    relTvAddYuedingView.setOnClickListener(null);
    relTvAddYuedingView = null;
    tvModifyYdSendMoneyView.setOnClickListener(null);
    tvModifyYdSendMoneyView = null;
    tvXsDetailView.setOnClickListener(null);
    tvXsDetailView = null;
    tvMoneyDetailView.setOnClickListener(null);
    tvMoneyDetailView = null;
    relTvSendMoneyDetailView.setOnClickListener(null);
    relTvSendMoneyDetailView = null;
    tvModifyFInshYdView.setOnClickListener(null);
    tvModifyFInshYdView = null;
    tvModifyModfiyYdPriceView.setOnClickListener(null);
    tvModifyModfiyYdPriceView = null;
    tvModifyFInshYd01View.setOnClickListener(null);
    tvModifyFInshYd01View = null;
    tvModifyModfiyYdPrice01View.setOnClickListener(null);
    tvModifyModfiyYdPrice01View = null;
  }
}

package com.renretia.ybt.activity;

import static com.renretia.ybt.activity.Deals.PAYWORD;
import static com.renretia.ybt.activity.Deals.column;
import static com.renretia.ybt.activity.Deals.detail;
import static com.renretia.ybt.activity.Deals.last;
import static com.renretia.ybt.activity.Deals.money;
import static com.renretia.ybt.activity.Deals.payword;
import static com.renretia.ybt.activity.Deals.post;
import static com.renretia.ybt.activity.Deals.refusal;
import static com.renretia.ybt.activity.Deals.row;
import static com.renretia.ybt.activity.Deals.running;
import static com.renretia.ybt.activity.Deals.tapRow;
import static com.renretia.ybt.activity.Deals.text;
import static com.renretia.ybt.activity.Deals.user;
import static com.renretia.ybt.activity.Deals.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.OkGo;
import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.fragment.FourFragmet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import server.Agreements;
import server.User;

/** Issue 12: the my-agreements tab, and payouts of one receiver's periods or of one period of many. */
@RunWith(RobolectricTestRunner.class)
public class PayoutJobsTest {
    @Before
    public void reset() {
        YuEEvent.getClassEvent().deleteObservers();
        HomeActivity.mIndex = 0;
    }

    @Test
    public void myAgreementsTabListsEachSideAndOpensTheDetails() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳"), amy = user("Amy");
        Agreements.Order one = running(lucy, "搬家", "150", 1, "1", wang);
        Agreements.Order group = running(lucy, "保洁", "50", 2, "1", wang, amy);
        HomeActivity.mIndex = 3;
        HomeActivity home = App.open(HomeActivity.class);
        List<Fragment> pages = pages(home);
        RecyclerView paying = pages.get(0).getView().findViewById(R.id.payer_list);
        // Newest first, then each row opens the detail of its kind, as the payer ("type" 2).
        assertEquals("保洁", text(item(paying, 0), R.id.yd_tv_value_name));
        assertEquals("200.00元", text(item(paying, 0), R.id.yd_tv_value_price));
        assertEquals("进行中", text(item(paying, 1), R.id.yd_tv_value_status));
        refreshAfterAFailedOne(paying);
        App.click(item(paying, 0));
        assertEquals(group.id, App.next(MorePeopleYdDetailActivity.class).getIntent().getStringExtra("YD_ID"));
        App.click(item(paying, 1));
        YdDetailActivity mine = App.next(YdDetailActivity.class);
        assertEquals("2", mine.getIntent().getStringExtra("type"));
        assertEquals("进行中", App.text(mine, R.id.detail_tv_now));

        // The receiver's page lists both, loads once (no endless reload) and opens the detail as receiver.
        App.loginAs(wang);
        home = App.open(HomeActivity.class);
        pages = pages(home);
        App.click(home, R.id.rd_zn);
        assertEquals(1, home.<ViewPager>findViewById(R.id.yd_vp).getCurrentItem());
        assertEquals(0, OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
        RecyclerView receiving = pages.get(1).getView().findViewById(R.id.payer_list);
        assertEquals("50.00元/期", text(item(receiving, 0), R.id.yd_tv_value_price));
        assertEquals("搬家", text(item(receiving, 1), R.id.yd_tv_value_name));
        refreshAfterAFailedOne(receiving);
        App.click(item(receiving, 1));
        YdDetailActivity theirs = App.next(YdDetailActivity.class);
        assertEquals(one.id, theirs.getIntent().getStringExtra("YD_ID"));
        assertEquals("约定进行中", App.text(theirs, R.id.detail_tv_now));
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.rel_zz_yd).getVisibility());
    }

    @Test
    public void payerReleasesOnePeriodWithThePayPasswordAndSeesTheRecord() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        Agreements.Order order = running(lucy, "带娃", "100", 2, "1", wang);
        YdDetailActivity yd = detail(YdDetailActivity.class, order, "2");
        App.click(yd, R.id.tv_send_money);
        MoneyNumberActivity periods = App.next(MoneyNumberActivity.class);
        ListView list = periods.findViewById(R.id.lv_list_number);
        assertEquals("第1期|第2期", column(list, R.id.tv_number_much));
        tapRow(list, 0);
        App.click(periods, R.id.linear_send_money);
        App.pad(PAYWORD);
        SendMoneySuccessActivity success = App.next(SendMoneySuccessActivity.class);
        assertTrue(periods.isFinishing());
        PreferenceHelper.getInstance(App.context()).putString("YD_ID", "0"); // another detail opened meanwhile
        App.click(success, R.id.ll_tiXian_success);
        SendMoneyDetailActivity record = App.next(SendMoneyDetailActivity.class);
        assertEquals("带娃", App.text(record, R.id.price_tv_yd_name));
        assertEquals("1/2|2/2", column(record.findViewById(R.id.price_listView), R.id.yd_tv_value_code));
        assertEquals("已放款|未放款", column(record.findViewById(R.id.price_listView), R.id.yd_tv_value_modfi));

        // From the payer's frozen money to Wang's balance, with his record and message.
        assertEquals("6", order.receivers.get(0).periods.get(0).status);
        assertEquals("100.00", money(wang.balance));
        assertEquals("100.00", money(lucy.freeze));
        assertEquals("约定报酬：带娃第1期", wang.records.get(0).payNote);
        assertEquals("16", last(wang).conStatus);

        // The last period ends the receiver's part: done, with the payout record to open.
        yd = detail(YdDetailActivity.class, order, "2");
        App.click(yd, R.id.tv_send_money);
        periods = App.next(MoneyNumberActivity.class);
        list = periods.findViewById(R.id.lv_list_number);
        // The paid period's row, reused for the unpaid one, shows its checkbox again.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, row(list, 0), list).findViewById(R.id.cb_number_much).getVisibility());
        tapRow(list, 1);
        App.click(periods, R.id.linear_send_money);
        App.pad(PAYWORD);
        App.next(SendMoneySuccessActivity.class);
        yd = detail(YdDetailActivity.class, order, "2");
        assertEquals("已完成", App.text(yd, R.id.detail_tv_now));
        assertEquals(View.VISIBLE, yd.findViewById(R.id.rel_tv_send_money).getVisibility());
        assertEquals("5", order.receivers.get(0).state);
        assertEquals("0.00", money(lucy.freeze));
        assertEquals("200.00", money(wang.balance));
    }

    @Test
    public void payerReleasesOnePeriodOfEveryReceiverAndSeesThemPerPeriod() throws Exception {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob");
        Agreements.Order order = running(boss, "保洁", "50", 2, "1", amy, bob);
        MorePeopleYdDetailActivity yd = detail(MorePeopleYdDetailActivity.class, order, "2");
        App.click(yd, R.id.rel_modify_send_money);
        MorePeopleNumberActivity terms = App.next(MorePeopleNumberActivity.class);
        ListView list = terms.findViewById(R.id.lv_list_number);
        assertEquals("0/2|0/2", column(list, R.id.tv_num_persion));
        tapRow(list, 0);
        MorePersionListActivity people = App.next(MorePersionListActivity.class);
        list = people.findViewById(R.id.lv_list_number);
        assertEquals("Amy|Bob", column(list, R.id.tv_name));
        assertEquals("50.00元|50.00元", column(list, R.id.tv_status));
        tapRow(list, 0);
        tapRow(list, 1);
        App.click(people, R.id.linear_send_money);
        App.pad(PAYWORD);
        SendMoneySuccessActivity success = App.next(SendMoneySuccessActivity.class);
        assertTrue(terms.isFinishing());
        App.click(success, R.id.ll_tiXian_success);
        SendMorePersionDetailActivity record = App.next(SendMorePersionDetailActivity.class);
        assertEquals("50.00元|50.00元", column(record.findViewById(R.id.price_listView), R.id.tv_price_or_detail));
        assertEquals("50.00", money(amy.balance));
        assertEquals("50.00", money(bob.balance));
        assertEquals("100.00", money(boss.freeze));
        assertEquals("16", last(bob).conStatus);

        // The rewards, the receivers, and the payouts page by page (period 1 paid, period 2 not);
        // the last two read the agreement they are given, whatever detail was opened meanwhile.
        App.click(withText(yd.findViewById(R.id.yd_lv_connet), "查看详情"));
        MoneyListActivity rewards = App.next(MoneyListActivity.class);
        assertEquals("50.00元/期|50.00元/期", column(rewards.findViewById(R.id.lisView), R.id.tv_status));
        PreferenceHelper.getInstance(App.context()).putString("YD_ID", "0");
        App.click(yd, R.id.yd_tv_name_recver_more);
        MorePeopleActivity receivers = App.next(MorePeopleActivity.class);
        assertEquals("约定进行中|约定进行中", column(receivers.findViewById(R.id.lisView), R.id.tv_status));
        App.click(yd, R.id.iv_header_right);
        MoreNumMorePeopleActivity pager = App.next(MoreNumMorePeopleActivity.class);
        ViewPager pages = pager.findViewById(R.id.vp_pager);
        assertEquals("1", App.text(pager, R.id.num_one));
        assertEquals("50.00元|50.00元", column((ListView) pages.getChildAt(0), R.id.tv_price_or_detail));
        assertEquals("未放款|未放款", column((ListView) pages.getChildAt(1), R.id.tv_price_or_detail));
        pages.setCurrentItem(1);
        Backend.settle();
        assertEquals("2", App.text(pager, R.id.num_one));
    }

    @Test
    public void payoutNeedsThePayPasswordRunningWorkAndAnUnpaidPeriod() throws Exception {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob");
        Agreements.Order order = running(boss, "保洁", "50", 1, "1", amy, bob);
        MorePersionListActivity people = App.open(MorePersionListActivity.class, new Intent(App.context(),
                MorePersionListActivity.class).putExtra("YD_ID", order.id).putExtra("num", "1"));
        ListView list = people.findViewById(R.id.lv_list_number);
        tapRow(list, 0);
        App.click(people, R.id.linear_send_money);
        App.pad("135791");
        assertEquals("支付密码错误", App.toast());
        assertEquals("0.00", money(amy.balance));
        String amys = order.receivers.get(0).periods.get(0).fid;
        assertEquals("放款成功", refusal("Onekeypayoff/rest", "payword", PAYWORD, "fid", "[\"" + amys + "\"]"));

        // A paid period can no longer be chosen, nor paid again; nothing moves.
        people = App.open(MorePersionListActivity.class, people.getIntent());
        list = people.findViewById(R.id.lv_list_number);
        assertEquals("报酬已发放", text(row(list, 0), R.id.tv_tttt));
        // Amy's row, reused for Bob's unpaid period, shows his checkbox again.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, row(list, 0), list).findViewById(R.id.cb_box).getVisibility());
        tapRow(list, 0);
        assertFalse(people.findViewById(R.id.linear_send_money).isEnabled());
        String bobs = order.receivers.get(1).periods.get(0).fid;
        assertEquals("该期报酬已放款", refusal("Onekeypayoff/rest", "payword", PAYWORD, "fid", "[\"" + bobs + "\",\"" + amys + "\"]"));
        assertEquals("50.00", money(amy.balance));
        assertEquals("0.00", money(bob.balance));
        assertEquals("50.00", money(boss.freeze));
        assertEquals("1", order.receivers.get(1).periods.get(0).status);

        // Work not started (the invitation not yet accepted), or someone else's agreement.
        User carl = user("Carl");
        payword(carl);
        carl.partners.add(bob.id);
        String id = post("Liutest/Singleone", "friends_id", bob.id, "full_name", "修车", "price", "80", "Lenders", "1")
                .get("data").getAsString();
        carl.balance = new BigDecimal("80");
        post("Balancepayment/rest", "type", "0", "order_code", id, "payword", PAYWORD);
        String fid = Backend.server.agreements.order(id).receivers.get(0).periods.get(0).fid;
        assertEquals("约定不在进行中", refusal("Onekeypayoff/rest", "payword", PAYWORD, "fid", "[\"" + fid + "\"]"));
        App.loginAs(boss);
        assertEquals("约定不存在", refusal("Onekeypayoff/rest", "payword", PAYWORD, "fid", "[\"" + fid + "\"]"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The payer and receiver pages of the my-agreements tab. */
    private static List<Fragment> pages(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragmet) return f.getChildFragmentManager().getFragments();
        }
        throw new AssertionError("no FourFragmet");
    }

    /** A refresh that fails on a lost network ends its spinner, so the next one (online) fills the list the rows open from. */
    private static void refreshAfterAFailedOne(RecyclerView list) {
        App.offline(((LRecyclerView) list)::refresh);
        ((LRecyclerView) list).refresh();
        Backend.settle();
    }

    /** Row i of an LRecyclerView as laid out (after its refresh header). */
    private static View item(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }
}

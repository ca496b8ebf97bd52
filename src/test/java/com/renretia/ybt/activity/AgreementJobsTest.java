/*
 * Tests the agreement screens under Robolectric: choosing partners in InviteActivity, filling the
 * one-time or smart form in YdActivity, paying in PayActivity, and publishing, listing, searching,
 * joining and starting open agreements. Each test sets up users, partners and balances directly on
 * the in-process server and uses Deals.post to act as the logged-in user where a screen is not
 * under test. It then drives the screens and checks both the views and Backend.server's orders,
 * balances and messages. Several activities keep their selection in static fields, so reset clears
 * them and the event observers before each test. The helpers at the end draw rows from their
 * adapters, so rows that are not laid out can be found and clicked, and they drive the picker
 * dialogs and the region popup.
 */
package com.renretia.ybt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renretia.ybt.activity.Deals.PAYWORD;
import static com.renretia.ybt.activity.Deals.post;
import static com.renretia.ybt.activity.Deals.tapText;
import static com.renretia.ybt.activity.Deals.user;
import static com.renretia.ybt.activity.Deals.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.DataAdapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.fragment.NewFragment;
import com.renretia.ybt.fragment.OnceFragment;
import com.renretia.ybt.model.AddressMode;
import com.renretia.ybt.model.GroupModel;
import com.renretia.ybt.model.OpenAgreeModel;
import com.renretia.ybt.util.Address_PopWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import server.Agreements;
import server.Message;
import server.Reply;
import server.User;

/** Issue 11: making agreements with partners or groups, checkout, open agreements, details, search. */
@RunWith(RobolectricTestRunner.class)
public class AgreementJobsTest {

    @Before
    public void reset() {
        // YuEEvent is a shared observable; observers left by earlier tests would still get its
        // events, and one test counts them.
        YuEEvent.getClassEvent().deleteObservers();
        MyApplication.isClose = false;
        HomeActivity.mIndex = 0;
        YdActivity.flag = 0;
        // InviteActivity.selectData holds the chosen partners, and RewardActivity.map and isSet
        // hold the custom rewards; all are static and read by YdActivity.
        InviteActivity.selectData.clear();
        RewardActivity.isSet = false;
        RewardActivity.map.clear();
        // The region popup keeps its pick in these statics, so a test reading
        // Address_PopWindow.selectId sees only its own choice.
        Address_PopWindow.selectId = "";
        Address_PopWindow.selctor = "";
    }

    @Test
    public void oneTimeAgreementWithAPartnerIsPaidFromTheBalanceAndAccepted() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        partners(lucy, wang);
        lucy.balance = new BigDecimal("500.00"); // stands for a paid recharge
        payword(lucy);
        InviteActivity invite = App.open(InviteActivity.class);
        // Tapping one partner row starts YdActivity for that partner alone.
        tapRow(invite.findViewById(R.id.list), "王芳");
        YdActivity yd = App.next(YdActivity.class);
        View once = yd.onceFragment.getView();
        type(once, R.id.edt_name, "搬家");
        type(once, R.id.edt_sum, "150");
        // The once form shows the typed sum as the total, so "150" becomes "150元".
        assertEquals("150元", ((TextView) once.findViewById(R.id.tv_total)).getText().toString());
        App.click(once.findViewById(R.id.tv_pay));
        PayActivity pay = App.next(PayActivity.class);
        assertEquals("150.0元", App.text(pay, R.id.tv_total));
        // The order exists before payment: it is created when the form is sent, with Wang as its
        // only receiver.
        Agreements.Order order = last();
        assertEquals("150.00", Reply.money(order.total));
        assertEquals(wang, order.receivers.get(0).user);

        App.click(pay, R.id.tv_pay);
        // With the pay password set, tapping pay opens the keypad, and the six digits complete a
        // balance payment.
        App.pad(PAYWORD);
        assertEquals("支付成功", App.toast());
        App.next(PayResultActivity.class);
        assertTrue(MyApplication.isClose);
        assertEquals("余额支付", order.paidBy);
        // 500.00 − 150.00 leaves 350.00 in the balance, and the 150.00 paid is held in freeze
        // instead of passing to Wang.
        assertEquals("350.00", lucy.balance.toPlainString());
        assertEquals("150.00", lucy.freeze.toPlainString());
        assertEquals("约定付款：搬家", lucy.records.get(0).payNote);

        // Wang was told twice (invited, then paid); the message opens the detail, where Wang accepts.
        App.loginAs(wang);
        Message paid = Deals.last(wang);
        // The message just before Wang's latest one in the store's list is taken as the invite,
        // which holds only while no other message lands between the two.
        assertEquals("8", App.store().messages.get(App.store().messages.indexOf(paid) - 1).conStatus);
        assertEquals("9", paid.conStatus);
        MsgDetailsActivity thread = App.open(MsgDetailsActivity.class, new Intent(App.context(), MsgDetailsActivity.class)
                .putExtra("mid", paid.id).putExtra("title", paid.title));
        RecyclerView messages = thread.findViewById(R.id.list);
        // Row 1 of the thread is bound from the adapter, and tapping its content opens the
        // agreement detail.
        App.click(bind(messages, 1).findViewById(R.id.tv_content));
        YdDetailActivity detail = App.next(YdDetailActivity.class);
        assertEquals("找人中", App.text(detail, R.id.detail_tv_now));
        assertEquals("搬家", value(detail, R.id.yd_lv_connet, "约定名称"));
        assertEquals("王芳", value(detail, R.id.yd_lv_recver, "收款人"));
        assertEquals("Lucy", value(detail, R.id.yd_lv_payer, "付款人"));
        // Accepting moves the receiver to state "2" and sends the payer a message with status
        // "10".
        App.click(detail, R.id.rel_tv_add_yueding);
        assertEquals("约定进行中", App.text(detail, R.id.detail_tv_now));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rel_zz_yd).getVisibility());
        assertEquals("2", order.receivers.get(0).state);
        assertEquals("10", Deals.last(lucy).conStatus);

        // The payer's view of the same: in progress, money to send (manual release).
        App.loginAs(lucy);
        // Opened with open "0", the detail shows the payer's side of the same order.
        YdDetailActivity mine = detail(YdDetailActivity.class, order.id, "0");
        assertEquals("进行中", App.text(mine, R.id.detail_tv_now));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rel_modify_send_money).getVisibility());
    }

    @Test
    public void smartAgreementWithChosenPartnersAndCustomRewardsThenTheGroupIsOffered() throws Exception {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob");
        partners(boss, amy, bob);
        App.loginAs(boss);
        // flag 1 makes YdActivity open on the smart form, as the header check shows.
        YdActivity.flag = 1;
        ActivityController<YdActivity> yd = choose("Amy", "Bob");
        assertEquals("智能约定", App.text(yd.get(), R.id.tv_header));
        View smart = yd.get().smartFragment.getView();
        type(smart, R.id.edt_name, "保洁");
        type(smart, R.id.edt_periods, "3");
        App.click(smart.findViewById(R.id.rl_sum_mod));
        // Position 1 of the sum-mode picker asks for a reward per partner, after which
        // tv_unit_price opens RewardActivity.
        pick(1);
        App.click(smart.findViewById(R.id.tv_unit_price));
        RewardActivity reward = App.next(RewardActivity.class);
        setReward(reward, "Amy", "100");
        setReward(reward, "Bob", "80");
        App.click(reward, R.id.tv_submit);
        assertTrue(reward.isFinishing());
        // Taking YdActivity through pause and resume makes it read the rewards RewardActivity
        // left; the total 540 is (100 + 80) × 3 periods.
        yd.pause().stop().restart().resume();
        assertEquals("540", ((TextView) smart.findViewById(R.id.tv_total)).getText().toString());
        App.click(smart.findViewById(R.id.rl_loan_mod));
        pick(1);
        App.click(smart.findViewById(R.id.rl_pay_mod));
        // The asserts below show each pick saved one above its position: loan mode 1 as lenders
        // "2" and pay mode 2 as payment "3".
        pick(2);
        // Automatic release chosen again keeps the monthly pay mode; its time the app asks for
        // itself, before anything is sent.
        App.click(smart.findViewById(R.id.rl_loan_mod));
        pick(1);
        App.offline(() -> App.click(smart.findViewById(R.id.tv_pay)));
        assertEquals("请选择放款时间！", App.toast());
        App.click(smart.findViewById(R.id.rl_loan_date));
        // Confirming the date dialog as it opens takes its preselected time, which "first"
        // records.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String first = ((TextView) smart.findViewById(R.id.tv_loan_date)).getText().toString();
        App.click(smart.findViewById(R.id.tv_pay));
        assertEquals("540.0", App.next(PayActivity.class).getIntent().getStringExtra("total"));

        Agreements.Order order = last();
        assertEquals(2, order.kind);
        assertEquals("540.00", Reply.money(order.total));
        assertEquals("2", order.lenders);
        assertEquals("3", order.payment);
        assertEquals(2, order.receivers.size());
        Agreements.Receiver second = order.receivers.get(1);
        assertEquals(bob, second.user);
        // Bob keeps his own reward, with three periods, as typed into edt_periods.
        assertEquals("80.00", Reply.money(second.price));
        assertEquals(3, second.periods.size());
        assertEquals(first, second.periods.get(0).grantTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar monthly = Calendar.getInstance();
        monthly.setTime(format.parse(first));
        monthly.add(Calendar.MONTH, 1);
        // Periods are monthly: the second grant time is the first plus one calendar month, worked
        // out here with Calendar in the same format.
        assertEquals(format.format(monthly.getTime()), second.periods.get(1).grantTime);
        assertEquals("8", Deals.last(amy).conStatus);

        // The agreement is now a group to start the next one with: its receivers come back.
        InviteActivity.selectData.clear();
        InviteActivity invite = App.open(InviteActivity.class);
        tapRow(invite.findViewById(R.id.list), "保洁");
        App.next(YdActivity.class);
        List<String> members = new ArrayList<>();
        for (GroupModel.DataBean m : InviteActivity.selectData) members.add(m.getBname());
        assertEquals(2, members.size());
        assertTrue(members.contains("Amy") && members.contains("Bob"));
    }

    @Test
    public void checkoutByWeChatAlipayOrOfflineLeavesTheOrderUnpaid() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        partners(lucy, wang);
        App.loginAs(lucy);
        // The order is made by a direct request as Lucy; "data" in the reply is the new order id,
        // which PayActivity takes as an extra.
        String id = post("Liutest/Singleone", "friends_id", wang.id, "full_name", "修车", "price", "200.0",
                "Lenders", "1", "payment_time", "请选择", "type", "1").get("data").getAsString();
        PayActivity pay = App.open(PayActivity.class, new Intent(App.context(), PayActivity.class)
                .putExtra("total", "200.0").putExtra("orderId", id));
        App.click(pay, R.id.rl_wx);
        // Choosing WeChat raises the total shown from 200.0 to 201.2元.
        assertEquals("201.2元", App.text(pay, R.id.tv_total));
        App.click(pay, R.id.tv_pay);
        App.click(pay, R.id.rl_zfb);
        App.click(pay, R.id.tv_pay);
        // The Alipay failure arrives asynchronously, so the loop settles the backend and waits up
        // to 100 × 20 ms for the toast before the assert.
        for (int i = 0; i < 100 && !"支付失败".equals(App.toast()); i++) {
            Thread.sleep(20);
            Backend.settle();
        }
        assertEquals("支付失败", App.toast());
        App.click(pay, R.id.rl_offline);
        App.click(pay, R.id.tv_pay);
        UderLineActivity offline = App.next(UderLineActivity.class);
        Agreements.Order order = Backend.server.agreements.order(id);
        // The offline screen shows a fixed payee and account, plus the remit code kept on the
        // order for this payment.
        assertEquals("约定宝网络科技有限公司", App.text(offline, R.id.tv_name));
        assertEquals("110900000010001", App.text(offline, R.id.tv_account));
        assertEquals("交易码" + order.remitCode + "（仅限本次交易）", App.text(offline, R.id.tv_remark));
        assertEquals("￥200.00", App.text(offline, R.id.tv_total));
        // None of the three methods pays: paidBy stays null, no record is written, and Wang's last
        // message is still the invite.
        assertNull(order.paidBy);
        assertEquals(0, lucy.records.size());
        assertEquals("8", Deals.last(wang).conStatus);
    }

    @Test
    public void publishingAnOpenAgreementInARegionThenPayingIt() throws Exception {
        User boss = user("Boss");
        boss.balance = new BigDecimal("1000.00"); // stands for a paid recharge
        payword(boss);
        ReleaseArgeeActivity release = App.open(ReleaseArgeeActivity.class);
        App.type(release, R.id.et_name, "发传单");
        App.type(release, R.id.et_sum, "50");
        App.type(release, R.id.et_people, "3");
        App.type(release, R.id.et_number, "2");
        // The publish total is price × people × periods: 50 × 3 × 2 = 300.0元.
        assertEquals("300.0元", App.text(release, R.id.tv_sum));
        App.type(release, R.id.et_demand, "周末两天");
        App.click(release, R.id.rl_region);
        // Each tap in the region popup loads the next level, and the three picks end at a street.
        region("北京市", "海淀区", "中关村街道");
        assertEquals("北京市海淀区中关村街道", App.text(release, R.id.tv_region));
        // Opened again and closed, the picker leaves the pick shown.
        App.click(release, R.id.rl_region);
        App.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_address_cancle));
        assertEquals("北京市海淀区中关村街道", App.text(release, R.id.tv_region));
        App.click(release, R.id.btn_pay);
        PayActivity pay = App.next(PayActivity.class);
        // The pay screen reached from publishing takes the same balance payment, which the keypad
        // completes.
        App.click(pay, R.id.tv_pay);
        App.pad(PAYWORD);
        App.next(PayResultActivity.class);

        Agreements.Order order = last();
        assertTrue(order.open);
        assertEquals(3, order.personNum);
        assertEquals(2, order.num);
        assertEquals("110108", order.addressId);
        assertEquals("北京市海淀区中关村街道", order.range);
        assertEquals("周末两天", order.requirement);
        assertEquals("300.00", Reply.money(order.total));
        assertEquals("余额支付", order.paidBy);
        // 1000.00 − 300.00 leaves 700.00, and the 300.00 is held in freeze.
        assertEquals("700.00", boss.balance.toPlainString());
        assertEquals("300.00", boss.freeze.toPlainString());
    }

    @Test
    public void openAgreementsArePagedFilteredBySearchedAndJoined() throws Exception {
        User boss = user("Boss");
        boss.balance = new BigDecimal("10000.00"); // stands for a paid recharge
        payword(boss);
        // Ten agreements in one district, then one in another; openAgreement pays each, so all
        // eleven can be listed.
        for (int i = 1; i <= 10; i++) openAgreement("任务" + i, "2", "北京市海淀区万寿路街道", "110108");
        String east = openAgreement("任务11", "2", "北京市东城区景山街道", "110101");
        // This one is published but never paid, and the list and search counts below leave it out.
        post("Liuopen/group", "full_name", "未付任务", "price_one", "50", "person_num", "2", "Lenders", "1", "num", "2",
                "num_time", "30", "range", "北京市", "address_id", "110105", "requirement", "");
        User me = user("小张");
        App.loginAs(me);
        HomeActivity.mIndex = 2;
        HomeActivity home = App.open(HomeActivity.class);
        // Newest first, 10 a page (other tests' open agreements come after these).
        assertEquals(10, titles().size());
        // Index 0 is 任务11, the newest, and index 9 is 任务2; 任务1 arrives only with the second page.
        assertEquals("任务11", titles().get(0));
        assertEquals("任务2", titles().get(9));
        loadMore(NewFragment.list);
        assertEquals("任务1", titles().get(10));
        // By region: a district holds the agreements of its streets; the reset lists all again.
        App.click(home, R.id.tv_region);
        region("北京市", "东城区", "东华门街道");
        assertEquals("110101", Address_PopWindow.selectId);
        // Only 任务11 was published in 东城区, so it is the only one listed.
        assertEquals("[任务11]", titles().toString());
        App.click(home, R.id.rl_init);
        assertEquals(10, titles().size());

        OpenSearchActivity search = App.open(OpenSearchActivity.class);
        App.type(search, R.id.et_serch, "任务1");
        // Search replies arrive asynchronously, and settle lets the result reach the adapter.
        Backend.settle();
        List<OpenAgreeModel.DataBean> found = ((DataAdapter) inner(search.findViewById(R.id.list))).getDataList();
        // "任务1" matches 任务1, 任务10 and 任务11, so three rows.
        assertEquals(3, found.size());
        // A load-more lost to the network ends with a notice; the next one asks for that page again.
        App.type(search, R.id.et_serch, "任务");
        Backend.settle();
        LRecyclerView results = search.findViewById(R.id.list);
        // Ten rows make the first page; the eleventh paid match comes with the next page, and the
        // unpaid 未付任务 is not among them.
        assertEquals(10, inner(results).getItemCount());
        App.offline(() -> loadMore(results));
        assertEquals("网络请求错误", App.toast());
        loadMore(results);
        assertEquals(11, inner(results).getItemCount());
        App.type(search, R.id.et_serch, "没有");
        Backend.settle();
        // A search with no match shows error_view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.error_view).getVisibility());

        // Joining from the list: the single detail of someone who has not joined offers it.
        tapRow(NewFragment.list, "任务11");
        YdDetailActivity detail = App.next(YdDetailActivity.class);
        assertEquals("找人中", App.text(detail, R.id.detail_tv_now));
        assertEquals("未加入", value(detail, R.id.yd_lv_recver, "状态"));
        App.click(detail, R.id.rel_tv_add_yueding);
        assertEquals("约定进行中", App.text(detail, R.id.detail_tv_now));
        assertEquals(View.GONE, detail.findViewById(R.id.rel_tv_add_yueding).getVisibility());
        assertEquals("已加入", value(detail, R.id.yd_lv_recver, "状态"));
        Agreements.Order order = Backend.server.agreements.order(east);
        assertEquals(me, order.receivers.get(0).user);
        // The joiner gets one period per period of the agreement, two here from num "2" in
        // openAgreement.
        assertEquals(2, order.receivers.get(0).periods.size());
        // Joining sends the publisher a message with status "11".
        assertEquals("11", Deals.last(boss).conStatus);
    }

    @Test
    public void multiPersonAgreementStartsWorkWithThoseWhoJoined() throws Exception {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob"), carl = user("Carl");
        boss.balance = new BigDecimal("1000.00"); // stands for a paid recharge
        payword(boss);
        // Three people at 50 for 2 periods: 300.00 moves from Boss's balance into freeze.
        String id = openAgreement("装修", "3", "北京市海淀区中关村街道", "110108");
        App.loginAs(boss);
        MorePeopleYdDetailActivity detail = detail(MorePeopleYdDetailActivity.class, id, "1");
        // With no one joined yet, the start button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rel_modify_yd).getVisibility());
        App.loginAs(amy);
        post("Liuopenjoin/join", "order_id", id);
        App.loginAs(bob);
        post("Liuopenjoin/join", "order_id", id);

        App.loginAs(boss);
        detail = detail(MorePeopleYdDetailActivity.class, id, "1");
        assertEquals("多人约定详情", App.text(detail, R.id.tv_header));
        assertEquals("进行中", App.text(detail, R.id.detail_tv_now));
        assertEquals("已加入", value(detail, R.id.yd_lv_recver, "Bob"));
        App.click(detail, R.id.rel_modify_yd);
        // diaog_native in the confirmation dialog starts the work with those who joined.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.diaog_native));
        assertEquals(View.GONE, detail.findViewById(R.id.rel_modify_yd).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rel_modify_send_money).getVisibility());
        assertTrue(Backend.server.agreements.order(id).started);
        // The share of the third person goes back: 50 × 2 periods.
        assertEquals("800.00", boss.balance.toPlainString());
        // 1000 − 300 + 100 returned = 800.00 in the balance, and 300 − 100 = 200.00 stays frozen;
        // the refund is recorded with a "+" symbol.
        assertEquals("200.00", boss.freeze.toPlainString());
        assertEquals("+", boss.records.get(boss.records.size() - 1).symbol);
        // Each joiner is told the work has started (status "12"), and later joins are refused.
        assertEquals("12", Deals.last(amy).conStatus);
        App.loginAs(carl);
        assertEquals("约定已开工", post("Liuopenjoin/join", "order_id", id).get("message").getAsString());
    }

    @Test
    public void searchFindsPartnersAndAgreementsAndPagesOneSection() throws Exception {
        User me = user("小李"), cleaner = user("清洁阿姨"), boss = user("Boss");
        partners(me, cleaner);
        boss.balance = new BigDecimal("1000.00"); // stands for a paid recharge
        payword(boss);
        String open = openAgreement("清洁小区", "2", "北京市朝阳区建外街道", "110105");
        // Boss invites this user to 清洁大楼, an order still awaiting payment, which the search later
        // opens as 待付款.
        String theirs = post("Liutest/Singleone", "friends_id", me.id, "full_name", "清洁大楼", "price", "90",
                "Lenders", "1", "type", "1").get("data").getAsString();
        App.loginAs(me);
        // Eleven agreements published by this user are more than one page of their section holds.
        for (int i = 1; i <= 11; i++) {
            post("Liutest/Singleone", "friends_id", cleaner.id, "full_name", "清洁" + i, "price", "10",
                    "Lenders", "1", "type", "1");
        }
        SearchActivity search = App.open(SearchActivity.class);
        App.type(search, R.id.et_serch, "清洁");
        Backend.settle();
        LRecyclerView list = search.findViewById(R.id.list);
        List<String> headers = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = inner(list);
        // Each row is bound, and its tv_type is kept only when visible, which gives the section
        // titles in list order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView header = bind(list, i).findViewById(R.id.tv_type);
            if (header != null && header.getVisibility() == View.VISIBLE) headers.add(header.getText().toString());
        }
        assertEquals("[伙伴, 我发起的约定, 我加入的约定, 公开约定]", headers.toString());
        // 14 items in all, fewer than the 11 published agreements plus the other matches and
        // headers, so the search list cuts the published section short.
        assertEquals(1 + 1 + 1 + 6 + 1 + 1 + 1 + 1 + 1, adapter.getItemCount());

        // Each kind of row opens its own screen: a partner opens PartnerDetailActivity with the
        // partner's id, and agreements open YdDetailActivity with extras that tell their kind.
        App.click(find(list, "清洁阿姨"));
        assertEquals(cleaner.id, App.next(PartnerDetailActivity.class).getIntent().getStringExtra("id"));
        App.click(find(list, "清洁11"));
        Intent published = App.next(YdDetailActivity.class).getIntent();
        assertEquals("2", published.getStringExtra("type"));
        App.click(find(list, "清洁大楼"));
        YdDetailActivity invited = App.next(YdDetailActivity.class);
        assertEquals(theirs, invited.getIntent().getStringExtra("YD_ID"));
        assertEquals("待付款", App.text(invited, R.id.detail_tv_now));
        App.click(find(list, "清洁小区"));
        Intent public_ = App.next(YdDetailActivity.class).getIntent();
        assertEquals(open, public_.getStringExtra("YD_ID"));
        assertEquals("1", public_.getStringExtra("open"));

        // "More" of the published section (on the next header) pages through all 11.
        View more = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = bind(list, i);
            if (adapter.getItemViewType(i) == 1000 && row.findViewById(R.id.show_more).getVisibility() == View.VISIBLE) {
                // At most one visible show_more is expected, on a row of view type 1000.
                assertNull(more);
                more = row.findViewById(R.id.show_more);
            }
        }
        App.click(more);
        // MoreActivity lists the published section ten rows at a time.
        MoreActivity all = App.next(MoreActivity.class);
        LRecyclerView rows = all.findViewById(R.id.list);
        assertEquals(10, inner(rows).getItemCount());
        // A load-more lost on the network is asked again by the next one.
        App.offline(() -> rows.scrollBy(0, 100000));
        // The failed load leaves 10 rows; scrolling back a little and down again asks for that
        // page once more.
        assertEquals(10, inner(rows).getItemCount());
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        Backend.settle();
        assertEquals(11, inner(rows).getItemCount());

        // Typed quickly: the answer for "清洁" comes after the one for "清洁阿姨" and is dropped.
        App.late("keywords=清洁&", () -> {
            // App.late holds back the reply to the request whose URL contains "keywords=清洁&"; the
            // "&" ends the match at the keyword, so the 清洁阿姨 request is not held.
            App.type(search, R.id.et_serch, "清洁");
            App.type(search, R.id.et_serch, "清洁阿姨");
        });
        assertEquals(3, adapter.getItemCount()); // the partner section alone
        find(list, "清洁阿姨");
    }

    @Test
    public void formChecksOfRewardsPeriodsNameAndReleaseTime() throws Exception {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob");
        partners(boss, amy, bob);
        App.loginAs(boss);
        ActivityController<YdActivity> yd = choose("Amy", "Bob");
        View once = yd.get().onceFragment.getView();
        // Each step is a sum to type and the toast it must give; "0" and "." both count as not
        // above zero, and "50" passes the sum, so the empty name is refused next.
        String[][] steps = {{"", "报酬不能为空！"}, {"0", "报酬不能小于0元！"}, {".", "报酬不能小于0元！"}, {"50", "约定名称仅限中文英文数字！"}};
        for (String[] step : steps) {
            type(once, R.id.edt_sum, step[0]);
            App.click(once.findViewById(R.id.tv_pay));
            assertEquals(step[1], App.toast());
        }
        type(once, R.id.edt_name, "搬家");
        App.click(once.findViewById(R.id.rl_loan_mod));
        // Loan mode 1 is automatic release, which needs a release time before the form is sent.
        pick(1);
        App.click(once.findViewById(R.id.tv_pay));
        assertEquals("请选择放款时间！", App.toast());
        App.click(once.findViewById(R.id.rl_sum_mod));
        // Sum mode 1 asks for a reward for each chosen partner.
        pick(1);
        App.click(once.findViewById(R.id.tv_pay));
        assertEquals("请为成员设置报酬报酬！", App.toast());
        // Custom rewards set as RewardActivity leaves them; automatic release still needs its time,
        // asked for before anything is sent; with manual release, a reward of 0 the server refuses.
        InviteActivity.selectData.get(0).price = "60";
        // Prices go straight into the static selection, the way RewardActivity would leave them,
        // and isSet marks them as set.
        InviteActivity.selectData.get(1).price = "0";
        RewardActivity.isSet = true;
        App.click(once.findViewById(R.id.tv_pay));
        assertEquals("请选择放款时间！", App.toast());
        App.click(once.findViewById(R.id.rl_loan_mod));
        // Back at position 0, manual release needs no time, so the request reaches the server,
        // which refuses the 0 reward.
        pick(0);
        App.click(once.findViewById(R.id.tv_pay));
        assertEquals("报酬必须大于0元！", App.toast());
        InviteActivity.selectData.get(1).price = "40";
        // Counted before the only accepted send below, so the later check shows that the smart
        // form's refusals created no order.
        int orders = Backend.server.agreements.orders.size();
        // Back from RewardActivity the total is the sum of the rewards; with manual release it goes.
        yd.pause().stop().restart().resume();
        // The pause and resume recompute the total from the rewards: 60 + 40 = 100.0.
        App.click(once.findViewById(R.id.tv_pay));
        assertEquals("100.0", App.next(PayActivity.class).getIntent().getStringExtra("total"));
        assertEquals("40.00", Reply.money(last().receivers.get(1).price));

        View smart = choose("Amy").get().smartFragment.getView();
        type(smart, R.id.edt_name, "保洁");
        type(smart, R.id.edt_sum, ".");
        // The smart form checks the sum as the once form does, then the number of periods.
        App.click(smart.findViewById(R.id.tv_pay));
        assertEquals("报酬不能小于0元！", App.toast());
        type(smart, R.id.edt_sum, "50");
        String[][] periods = {{"", "期数不能为空！"}, {"1", "期数不能小于1期！"}};
        for (String[] step : periods) {
            type(smart, R.id.edt_periods, step[0]);
            App.click(smart.findViewById(R.id.tv_pay));
            assertEquals(step[1], App.toast());
        }
        assertEquals(orders + 1, Backend.server.agreements.orders.size());
        type(smart, R.id.edt_periods, "2");
        App.click(smart.findViewById(R.id.tv_pay));
        // With Amy alone at 50 for 2 periods, the smart total is 100.0, and the order keeps num 2.
        assertEquals("100.0", App.next(PayActivity.class).getIntent().getStringExtra("total"));
        assertEquals(2, last().num);
    }

    @Test
    public void releaseTimeIsPickedFromTheDeviceClockWhenTheServerTimeDidNotCome() {
        User boss = user("Boss"), amy = user("Amy");
        partners(boss, amy);
        App.loginAs(boss);
        tapRow(App.open(InviteActivity.class).findViewById(R.id.list), "Amy");
        YdActivity[] yd = new YdActivity[1];
        // Opening YdActivity offline keeps the server time from arriving, so the release-time
        // picker falls back to the device clock.
        App.offline(() -> yd[0] = App.next(YdActivity.class));
        for (View form : new View[]{yd[0].onceFragment.getView(), yd[0].smartFragment.getView()}) {
            App.click(form.findViewById(R.id.rl_loan_date));
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // The picked time keeps the hour and sets minutes and seconds to zero.
            assertTrue(((TextView) form.findViewById(R.id.tv_loan_date)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00:00"));
        }
    }

    @Test
    public void customRewardsAreNeededForEveryChosenPartnerAndSurviveARotation() {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob");
        partners(boss, amy, bob);
        App.loginAs(boss);
        // A search that finds no partner hides the send button; clearing it shows the button again.
        InviteActivity invite = App.open(InviteActivity.class);
        App.type(invite, R.id.et_serch, "没有这个人");
        Backend.settle();
        // rl_right stays hidden while the search matches no partner.
        assertEquals(View.GONE, invite.findViewById(R.id.rl_right).getVisibility());
        App.type(invite, R.id.et_serch, "");
        Backend.settle();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rl_right).getVisibility());

        ActivityController<YdActivity> yd = choose("Amy", "Bob");
        // After recreation the form is found through the fragment manager, not through the
        // onceFragment field.
        yd.recreate();
        View once = null;
        for (Fragment page : yd.get().getSupportFragmentManager().getFragments()) if (page instanceof OnceFragment) once = page.getView();
        type(once, R.id.edt_name, "搬家");
        App.click(once.findViewById(R.id.rl_sum_mod));
        pick(1);
        App.click(once.findViewById(R.id.tv_unit_price));
        // The intent YdActivity started for RewardActivity is kept, so the page can be built twice
        // from it.
        Intent rewards = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Observer count taken before RewardActivity exists, compared after it is destroyed.
        int observers = YuEEvent.getClassEvent().countObservers();
        // Only the last row priced: submit (enabled by a turn through batch mode) keeps the page.
        ActivityController<RewardActivity> reward = Robolectric.buildActivity(RewardActivity.class, rewards).setup();
        App.click(reward.get(), R.id.rl_right);
        App.click(reward.get(), R.id.rl_right);
        setReward(reward.get(), InviteActivity.selectData.get(1).getBname(), "80");
        App.click(reward.get(), R.id.tv_submit);
        // Pricing one of two partners is not enough, and the page stays open.
        assertEquals("请设置报酬报酬", App.toast());
        assertFalse(reward.get().isFinishing());
        // Left by back, the rewards are still not set, and the page no longer observes the event.
        reward.pause().stop().destroy();
        assertEquals(observers, YuEEvent.getClassEvent().countObservers());
        yd.pause().stop().restart().resume();
        App.click(once.findViewById(R.id.tv_pay));
        assertEquals("请为成员设置报酬报酬！", App.toast());
        // Both priced, the total on screen is their sum.
        reward = Robolectric.buildActivity(RewardActivity.class, rewards).setup();
        // The second partner's 80 from the first visit is still in the selection, so only the
        // first needs a price now; 60 + 80 gives the 140.0 shown.
        setReward(reward.get(), InviteActivity.selectData.get(0).getBname(), "60");
        App.click(reward.get(), R.id.tv_submit);
        assertTrue(reward.get().isFinishing());
        reward.pause().stop().destroy();
        yd.pause().stop().restart().resume();
        assertEquals("140.0", ((TextView) once.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void balancePaymentNeedsThePayPasswordAndEnoughMoneyAndHappensOnce() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        partners(lucy, wang);
        App.loginAs(lucy);
        String id = post("Liutest/Singleone", "friends_id", wang.id, "full_name", "修车", "price", "150",
                "Lenders", "1", "type", "1").get("data").getAsString();
        Intent checkout = new Intent(App.context(), PayActivity.class).putExtra("total", "150.0").putExtra("orderId", id);
        PayActivity pay = App.open(PayActivity.class, checkout);
        App.click(pay, R.id.tv_pay);
        // Without a pay password, pay offers a dialog whose 前去设置 opens SetPayPWActivity with type
        // "0".
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去设置");
        assertEquals("0", App.next(SetPayPWActivity.class).getIntent().getStringExtra("type"));

        payword(lucy);
        lucy.balance = new BigDecimal("100.00"); // stands for a paid recharge
        App.click(pay, R.id.tv_pay);
        // A wrong six-digit password is refused before the balance is looked at.
        App.pad("135791");
        assertEquals("支付密码错误", App.toast());
        App.click(pay, R.id.tv_pay);
        App.pad(PAYWORD);
        // 100.00 is short of the 150 order, so nothing is charged or recorded and no result screen
        // starts.
        assertEquals("余额不足，请先充值", App.toast());
        Agreements.Order order = Backend.server.agreements.order(id);
        assertNull(order.paidBy);
        assertEquals("100.00", lucy.balance.toPlainString());
        assertEquals(0, lucy.records.size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        lucy.balance = new BigDecimal("200.00"); // stands for a paid recharge
        App.click(pay, R.id.tv_pay);
        App.pad(PAYWORD);
        App.next(PayResultActivity.class);
        // The same checkout opened again for the paid order is refused, and the balance stays at
        // 200.00 − 150.00 = 50.00.
        pay = App.open(PayActivity.class, checkout);
        App.click(pay, R.id.tv_pay);
        App.pad(PAYWORD);
        assertEquals("该约定已支付", App.toast());
        assertEquals("50.00", lucy.balance.toPlainString());
    }

    @Test
    public void joiningTwiceOrAFullOrUnpaidOpenAgreementIsRefused() throws Exception {
        User boss = user("Boss"), amy = user("Amy"), bob = user("Bob");
        boss.balance = new BigDecimal("1000.00"); // stands for a paid recharge
        payword(boss);
        // One person wanted, at 50 for 2 periods.
        String id = openAgreement("搬砖", "1", "北京市海淀区中关村街道", "110108");
        App.loginAs(bob);
        // Bob's detail is opened before Amy joins, so it still offers joining when Bob taps it
        // after the work has started.
        YdDetailActivity late = detail(YdDetailActivity.class, id, "1");
        App.loginAs(amy);
        YdDetailActivity early = detail(YdDetailActivity.class, id, "1");
        App.click(early, R.id.rel_tv_add_yueding);
        // One person wanted: joining starts the work; the receiver may finish it.
        assertEquals(View.VISIBLE, early.findViewById(R.id.rel_zz_yd).getVisibility());
        assertEquals("您已加入该约定", post("Liuopenjoin/join", "order_id", id).get("message").getAsString());
        App.loginAs(bob);
        App.click(late, R.id.rel_tv_add_yueding);
        assertEquals("约定已开工", App.toast());
        App.loginAs(boss);
        // Published but not paid, so joining it is refused with "约定尚未付款".
        String unpaid = post("Liuopen/group", "full_name", "未付", "price_one", "50", "person_num", "2", "Lenders", "1",
                "num", "1", "num_time", "30", "range", "北京市", "address_id", "110105", "requirement", "").get("data").getAsString();
        String full = openAgreement("满员", "2", "北京市海淀区中关村街道", "110108");
        App.loginAs(amy);
        assertEquals("约定尚未付款", post("Liuopenjoin/join", "order_id", unpaid).get("message").getAsString());
        // A status of "200" marks an accepted join.
        assertEquals("200", post("Liuopenjoin/join", "order_id", full).get("status").getAsString());
        App.loginAs(bob);
        post("Liuopenjoin/join", "order_id", full);
        App.loginAs(user("Carl"));
        // Two people wanted: after Amy and Bob, a third join is refused and the receivers stay at
        // two.
        assertEquals("该约定人数已满", post("Liuopenjoin/join", "order_id", full).get("message").getAsString());
        assertEquals(2, Backend.server.agreements.order(full).receivers.size());
    }

    @Test
    public void publishFormChecksInOrder() {
        App.loginAs(user("Boss"));
        ReleaseArgeeActivity release = App.open(ReleaseArgeeActivity.class);
        // Where fields holds 0, the step fills the region label instead of typing; each click
        // shows the toast of the first field still empty, in the order listed.
        int[] fields = {R.id.et_name, R.id.et_sum, 0, R.id.et_people, R.id.et_number};
        String[] toasts = {"约定名称必须填写！", "报酬必须填写！", "工作区域必须选择！", "需求人数必须填写！", "期数必须填写！"};
        // The region popup opened and closed without a choice leaves the region empty.
        App.click(release, R.id.rl_region);
        App.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_address_cancle));
        for (int i = 0; i < fields.length; i++) {
            App.click(release, R.id.btn_pay);
            assertEquals(toasts[i], App.toast());
            if (fields[i] != 0) App.type(release, fields[i], "2");
            else ((TextView) release.findViewById(R.id.tv_region)).setText("请设置");
        }
        App.click(release, R.id.btn_pay);
        // With the label set but no pick made in the popup, the form still refuses for want of a
        // chosen region.
        assertEquals("请选择区域！", App.toast());

        // A lone "." in the reward totals nothing; a paste before the cursor past a field's limit
        // keeps the first 30 (name) or 200 (demand) characters.
        App.type(release, R.id.et_sum, ".");
        // A lone "." gives a total of "0 元".
        assertEquals("0 元", App.text(release, R.id.tv_sum));
        pasteMidField(release, R.id.et_name, 30);
        pasteMidField(release, R.id.et_demand, 200);
    }

    /** Pastes ten characters at position 5 of a field five short of its limit. */
    private static void pasteMidField(Activity activity, int id, int limit) {
        // For a limit of 30, the field gets 25 a's, ten b's pasted at 5 make 35 characters, and
        // the field keeps the first 30: five a's, ten b's, fifteen a's.
        EditText field = activity.findViewById(id);
        String text = "a".repeat(limit - 5);
        field.setText(text);
        field.setSelection(5);
        field.getText().replace(5, 5, "bbbbbbbbbb");
        assertEquals(("aaaaabbbbbbbbbb" + text.substring(5)).substring(0, limit), field.getText().toString());
    }

    // ---- helpers ----


    private static void partners(User one, User... others) {
        // Links each pair both ways, since the partnership is stored in each user's list.
        for (User other : others) {
            one.partners.add(other.id);
            other.partners.add(one.id);
        }
    }

    /** Logs in as the user and sets the pay password with a type-4 code, as SetPayPWActivity does. */
    private static void payword(User user) throws Exception {
        App.loginAs(user);
        // The code is created straight in the store for type "4" and sent with the password, as
        // the SMS would deliver it.
        post("Mttupdateinfo/updatepayword", "payword", PAYWORD, "code", App.store().sendCode(user.mobile, "4"));
    }

    /** Publishes an open agreement (50 a person and period, 2 periods) and pays it from the balance. */
    private static String openAgreement(String name, String people, String region, String regionId) throws Exception {
        // Creates the open agreement as the logged-in user and takes its id from "data"; at 50 for
        // 2 periods, the publisher's balance must cover 100 per person.
        String id = post("Liuopen/group", "full_name", name, "price_one", "50", "person_num", people, "Lenders", "1",
                "num", "2", "num_time", "30", "range", region, "address_id", regionId, "requirement", "按时完成")
                .get("data").getAsString();
        // Pays from the balance with PAYWORD, so payword must have run for the publisher first.
        post("Balancepayment/rest", "type", "0", "order_code", id, "payword", PAYWORD);
        return id;
    }

    private static Agreements.Order last() {
        Agreements.Order last = null;
        // Keeps the order the map yields last, which the tests take as the one just created.
        for (Agreements.Order o : Backend.server.agreements.orders.values()) last = o;
        return last;
    }


    /** InviteActivity in edit mode: these partners checked, then sent; YdActivity as started. */
    private static ActivityController<YdActivity> choose(String... names) {
        InviteActivity invite = App.open(InviteActivity.class);
        // The first rl_right tap turns on selection, the checkboxes pick partners, and the second
        // tap sends them.
        App.click(invite, R.id.rl_right);
        for (String name : names) App.click(find(invite.findViewById(R.id.list), name).findViewById(R.id.checkBox));
        App.click(invite, R.id.rl_right);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YdActivity.class.getName(), intent.getComponent().getClassName());
        // YdActivity is built from the started intent instead of through App.next, so tests hold
        // its controller and can pause, resume or recreate it.
        ActivityController<YdActivity> yd = Robolectric.buildActivity(YdActivity.class, intent).setup();
        // Settle lets YdActivity's startup requests answer before the forms are used.
        Backend.settle();
        return yd;
    }

    private static <A extends Activity> A detail(Class<A> type, String id, String open) {
        // Every detail gets type "2"; open tells which side of the order the screen shows.
        return App.open(type, new Intent(App.context(), type).putExtra("YD_ID", id).putExtra("open", open).putExtra("type", "2"));
    }

    /** The value of the row with this key in one of the detail's sections. */
    private static String value(Activity detail, int section, String key) {
        ListView list = detail.findViewById(section);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is drawn by the adapter's getView, so rows off screen are read too; null
            // means no row has the key.
            View row = list.getAdapter().getView(i, null, list);
            if (key.equals(((TextView) row.findViewById(R.id.key_tv_content)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.value_tv_content)).getText().toString();
            }
        }
        return null;
    }

    private static void setReward(RewardActivity reward, String name, String price) {
        // Tapping the row's tv_reward opens the price dialog, and its positive button saves the
        // price.
        App.click(find(reward.findViewById(R.id.list), name).findViewById(R.id.tv_reward));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_pricie)).setText(price);
        App.click(dialog.findViewById(R.id.positiveButton));
    }

    /** Chooses the option at this position in the picker just shown and confirms it. */
    private static void pick(int position) {
        // The first NumberPicker found depth first in the dialog takes the position, then the
        // dialog's 确定 confirms it.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) first(root, v -> v instanceof NumberPicker)).setValue(position);
        tapText(root, "确定");
    }

    /** Taps the names in the region popup, level after level. */
    private static void region(String... names) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = popup.findViewById(R.id.lv_popup_address);
        for (String name : names) {
            int at = -1;
            // If a name repeats at one level, the last match is tapped.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (((AddressMode.DataBean) list.getAdapter().getItem(i)).getNAME().equals(name)) at = i;
            }
            assertTrue("no region " + name, at >= 0);
            list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
            // Settle lets the next level's list load before the next name is looked up.
            Backend.settle();
        }
    }

    /**
     * Works on any root view, such as a fragment's form, where App.type is given an Activity.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The titles of the open agreements the open tab shows. */
    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the data adapter behind NewFragment's static list, so it sees every loaded page,
        // laid out or not.
        for (OpenAgreeModel.DataBean row : ((DataAdapter) inner(NewFragment.list)).getDataList()) titles.add(row.getTitle());
        return titles;
    }

    private static void loadMore(RecyclerView list) {
        // Scrolling to the top first makes the long scroll down a new move to the end, so a second
        // call starts another load.
        list.scrollToPosition(0);
        Backend.settle();
        list.scrollBy(0, 100000);
        Backend.settle();
    }

    private static RecyclerView.Adapter<?> inner(View list) {
        // LRecyclerView wraps the data adapter in an LRecyclerViewAdapter, and the positions used
        // by bind and find are those of the inner adapter.
        return ((LRecyclerViewAdapter) ((RecyclerView) list).getAdapter()).getInnerAdapter();
    }

    /** A row of an LRecyclerView drawn by its adapter's own view holder and binding. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = inner(list);
        // A new holder is bound at this position without being attached to the list; clicking it
        // runs the listeners the adapter sets when binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row of a list that shows this text: laid-out rows first, else a row bound for the test. */
    private static View find(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        // Laid-out children are tried first, so a tap hits the real row when it is on screen.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (holds(group.getChildAt(i), text)) return group.getChildAt(i);
        }
        RecyclerView.Adapter<?> adapter = inner(list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = bind((RecyclerView) list, i);
            if (holds(row, text)) return row;
        }
        // If no row shows the text, the test fails.
        throw new AssertionError("no row " + text);
    }

    private static void tapRow(View list, String text) {
        App.click(find(list, text));
    }


    private static boolean holds(View view, String text) {
        // withText from Deals looks in the view's tree for a view showing this text.
        return withText(view, text) != null;
    }

    /** The first view of the tree (depth first) that passes the test, or null. */
    private static View first(View view, Predicate<View> test) {
        // The view itself is tested before its children.
        if (test.test(view)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }
}

/*
 * Drives the two-party agreement flows end to end under Robolectric: a payer changing one period's
 * reward, the receiver accepting or countering with a split, and either side ending the agreement
 * by negotiation. Each test builds users and a running order through the Deals helpers, then
 * clicks through the real activities, switching sides with App.loginAs. It checks the toasts, the
 * screens, balances, frozen money and the latest notification status. Server refusals are checked
 * directly with refusal(endpoint, pairs...). The private helpers at the end open screens with the
 * extras the app itself sends, or read ids such as fid and rid from the server.
 */
package com.renretia.ybt.activity;

import static com.renretia.ybt.activity.Deals.PAYWORD;
import static com.renretia.ybt.activity.Deals.column;
import static com.renretia.ybt.activity.Deals.detail;
import static com.renretia.ybt.activity.Deals.inDialog;
import static com.renretia.ybt.activity.Deals.last;
import static com.renretia.ybt.activity.Deals.money;
import static com.renretia.ybt.activity.Deals.post;
import static com.renretia.ybt.activity.Deals.refusal;
import static com.renretia.ybt.activity.Deals.row;
import static com.renretia.ybt.activity.Deals.running;
import static com.renretia.ybt.activity.Deals.text;
import static com.renretia.ybt.activity.Deals.typeInDialog;
import static com.renretia.ybt.activity.Deals.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renretia.ybt.App;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Agreements;
import server.User;

/** Issue 12: changing a period's reward, and ending an agreement by negotiation. */
@RunWith(RobolectricTestRunner.class)
public class NegotiationJobsTest {
    @Before
    public void reset() {
        // YuEEvent is a process-wide singleton, so observers registered by activities in an
        // earlier test would otherwise still receive events in this one.
        YuEEvent.getClassEvent().deleteObservers();
    }

    @Test
    public void payerLowersAPeriodsRewardAndTheReceiverAccepts() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        // Two periods of 100 each for one receiver, so 200 is frozen from Lucy at the start; the
        // "2" and "1" passed to detail below pick the payer's and the receiver's view of the same
        // order.
        Agreements.Order order = running(lucy, "带娃", "100", 2, "1", wang);
        App.click(detail(YdDetailActivity.class, order, "2"), R.id.tv_modify_modfiy_yd_price);
        ModifyPriceActivity periods = App.next(ModifyPriceActivity.class);
        ListView list = periods.findViewById(R.id.price_listView);
        // Both periods are unpaid and unchanged, so each row offers the payer the "修改" (modify)
        // action.
        assertEquals("修改|修改", column(list, R.id.yd_tv_value_modfi));
        App.click(row(list, 0).findViewById(R.id.yd_tv_value_modfi));
        // 100.01 exceeds the period's original 100 and must be refused with the "cannot exceed
        // original reward" toast before anything is sent.
        typeInDialog(R.id.ed_tv_pricie, "100.01");
        inDialog(R.id.diaog_cancle);
        assertEquals("您的修改报酬不能大于您的原始报酬", App.toast());
        typeInDialog(R.id.ed_tv_pricie, "80");
        inDialog(R.id.diaog_cancle);
        assertEquals("已通知对方，待对方接受价格才发生更改", App.toast());
        // Proposing only notifies Wang; the period price is not changed until he accepts, which
        // the assertions after the accept confirm.
        assertEquals("13", last(wang).conStatus);

        // Wang sees the change on the agreement and accepts it from the period's detail.
        App.loginAs(wang);
        YdDetailActivity yd = detail(YdDetailActivity.class, order, "1");
        assertEquals("报酬有修改", App.text(yd, R.id.detail_tv_now01));
        App.click(yd, R.id.tv_modify_have_price_01);
        list = App.next(ModifyPriceActivity.class).findViewById(R.id.price_listView);
        // From the receiver's side a changed period shows "详情" (details) and an unchanged, unpaid
        // one "未放款" (not yet released).
        assertEquals("详情|未放款", column(list, R.id.yd_tv_value_modfi));
        App.click(row(list, 0).findViewById(R.id.yd_tv_value_modfi));
        ModfiyPriceDetailActivity change = App.next(ModfiyPriceDetailActivity.class);
        assertEquals("对方修改此次放款报酬:", App.text(change, R.id.tv_who_price));
        assertEquals("80.00", App.text(change, R.id.yd_tv_value_price));
        // The return is the original minus the proposed price: 100 − 80 = 20.
        assertEquals("20.00", App.text(change, R.id.yd_tv_rutern_code));
        App.click(change, R.id.tv_argee);
        assertEquals("您已接受对方修改的报酬，接下来放款报酬将按照修改后的报酬发放", App.toast());

        // The period now pays 80; the 20 went back from the frozen money to Lucy's balance.
        assertEquals("80.00", money(order.receivers.get(0).periods.get(0).price));
        assertEquals("20.00", money(lucy.balance));
        // Frozen money drops from 200 to 180, and the 20 lands in Lucy's balance, which started at
        // 0.
        assertEquals("180.00", money(lucy.freeze));
        assertEquals("约定报酬修改退回：带娃", lucy.records.get(1).payNote);
        assertEquals("14", last(lucy).conStatus);
        assertEquals("约定进行中", App.text(detail(YdDetailActivity.class, order, "1"), R.id.detail_tv_now));
        // Accepting the same change a second time is refused as already handled; rid re-reads the
        // id from the server.
        assertEquals("该修改已处理", refusal("Weibidagree/rest", "orderid", order.id, "rid", rid(order, 0)));
    }

    @Test
    public void receiverCountersWithASplitAndThePayerAcceptsWithThePayPassword() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        Agreements.Order order = running(lucy, "带娃", "100", 2, "2", wang);
        // Lucy proposes 60 for period 0 while logged in as herself, before the switch to Wang.
        String fid = propose(order, 0, "60");
        App.loginAs(wang);
        ModfiyPriceDetailActivity change = change(order, fid);
        App.click(change, R.id.tv_refuse);
        // Refusing opens a confirmation dialog; only after it is confirmed does the
        // counter-proposal screen open.
        inDialog(R.id.diaog_native);
        RefusePriceActivity refuse = App.next(RefusePriceActivity.class);
        assertEquals("60.00", App.text(refuse, R.id.yd_tv_pay_price));
        App.type(refuse, R.id.ed_tv_payer_money, "90.7");
        // The return field is filled in from the original 100, not from the proposed 60: 100 −
        // 90.7 = 9.30, formatted to two decimals.
        assertEquals("9.30", App.text(refuse, R.id.ed_tv_return_monry));
        App.type(refuse, R.id.ed_tv_payer_money, "90");
        assertEquals("10.00", App.text(refuse, R.id.ed_tv_return_monry));
        // Editing the return by hand to 20 makes 90 + 20 = 110, over the original 100, so
        // submitting is refused with a toast.
        App.type(refuse, R.id.ed_tv_return_monry, "20");
        App.click(refuse, R.id.tv_post_tj);
        assertEquals("您支付报酬加上退回报酬大于您的原始报酬", App.toast());
        App.type(refuse, R.id.ed_tv_return_monry, "10");
        App.click(refuse, R.id.tv_post_tj);
        assertEquals("已通知对方，待对方接受后价格才发生更改", App.toast());
        assertEquals("15", last(lucy).conStatus);

        // Lucy sees the split on the period and accepts it; automatic release asks the pay password.
        App.loginAs(lucy);
        // The period list is opened directly with the extras the app uses: the order id as YD_ID
        // and the receiver's id as bid.
        ModifyPriceActivity periods = App.open(ModifyPriceActivity.class, new Intent(App.context(), ModifyPriceActivity.class)
                .putExtra("YD_ID", order.id).putExtra("bid", wang.id));
        View first = row(periods.findViewById(R.id.price_listView), 0);
        assertEquals("90.00元", text(first, R.id.yd_tv_value_price));
        App.click(first.findViewById(R.id.yd_tv_value_modfi));
        change = App.next(ModfiyPriceDetailActivity.class);
        assertEquals("乙方拒绝修改此次放款报酬:", App.text(change, R.id.tv_who_price));
        assertEquals("90.00", App.text(change, R.id.yd_tv_value_price01));
        App.click(change, R.id.tv_argee_payer);
        inDialog(R.id.diaog_native);
        // A password other than PAYWORD is refused, and the period price stays at its original
        // 100.
        App.pad("135791");
        assertEquals("支付密码错误", App.toast());
        assertEquals("100.00", money(order.receivers.get(0).periods.get(0).price));
        App.click(change, R.id.tv_argee_payer);
        inDialog(R.id.diaog_native);
        App.pad(PAYWORD);
        // A successful accept closes both the change detail and the period list behind it.
        assertTrue(change.isFinishing() && periods.isFinishing());
        assertEquals("90.00", money(order.receivers.get(0).periods.get(0).price));
        assertEquals("10.00", money(lucy.balance));
        // The order total falls by the 10 returned to Lucy: 200 − 10 = 190.
        assertEquals("190.00", money(order.total));
        assertEquals("14", last(wang).conStatus);
    }

    @Test
    public void aChangeIsMadeOncePerPeriodWithinItsPriceAndLapsesWhenThePeriodIsPaid() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        Agreements.Order order = running(lucy, "带娃", "100", 2, "2", wang);
        String fid = propose(order, 0, "60");
        // A period may be changed only once, so a second proposal for the same fid is refused even
        // though 50 is within the price.
        assertEquals("该期报酬已修改过", refusal("Weimodifymoney/rest", "orderid", order.id, "bid", wang.id, "fid", fid, "money", "50"));
        String other = order.receivers.get(0).periods.get(1).fid;
        // Period 1 has no change yet, so the only reason left to refuse 100.5 is that it exceeds
        // the original 100.
        assertEquals("您的修改报酬不能大于您的原始报酬",
                refusal("Weimodifymoney/rest", "orderid", order.id, "bid", wang.id, "fid", other, "money", "100.5"));
        App.loginAs(wang);
        // A counter-split must not exceed the original: 80 + 30 = 110 > 100.
        assertEquals("您支付报酬加上退回报酬大于您的原始报酬", refusal("Weibidrefuse/rest", "orderid", order.id,
                "rid", rid(order, 0), "pay_price", "80", "rest_price", "30"));
        // Nor fall short of it: 80 + 10 = 90, which is refused with "must equal the original
        // reward".
        assertEquals("支付报酬加上退回报酬须等于原始报酬", refusal("Weibidrefuse/rest", "orderid", order.id,
                "rid", rid(order, 0), "pay_price", "80", "rest_price", "10"));
        // Sent with post rather than refusal, this split, whose decimal parts sum to about 100,
        // stands as Wang's counter-proposal that lapses below.
        post("Weibidrefuse/rest", "orderid", order.id, "rid", rid(order, 0), "pay_price", "0.3", "rest_price", "99.69999999999999");

        // Paid at the old reward before Lucy answers: the counter-proposal lapses.
        App.loginAs(lucy);
        ModfiyPriceDetailActivity change = change(order, fid);
        // Lucy pays period 0 at its old 100 before answering, while her change screen is still
        // open.
        post("Onekeypayoff/rest", "payword", PAYWORD, "fid", "[\"" + fid + "\"]");
        App.click(change, R.id.tv_argee_payer);
        inDialog(R.id.diaog_native);
        // Accepting after the payment is refused as lapsed; Wang keeps the full 100 and nothing
        // returns to Lucy.
        assertEquals("该修改已失效", App.toast());
        assertEquals("100.00", money(wang.balance));
        assertEquals("0.00", money(lucy.balance));
        // Once a period is paid, a new proposal for it is refused as already released.
        assertEquals("该期报酬已放款", refusal("Weimodifymoney/rest", "orderid", order.id, "bid", wang.id, "fid", fid, "money", "50"));
    }

    @Test
    public void receiverEndsTheAgreementAfterTheyAgreeOnASplit() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        // A single period of 100, so the whole agreement is held in one amount that an ending
        // splits.
        Agreements.Order order = running(lucy, "搬家", "100", 1, "1", wang);
        App.loginAs(wang);
        App.click(detail(YdDetailActivity.class, order, "1"), R.id.rel_zz_yd);
        FinshYdActivity finish = App.next(FinshYdActivity.class);
        assertEquals("100.00", App.text(finish, R.id.finsh_price));
        App.type(finish, R.id.finsh_ed_pay_price, "70");
        // The ending screen fills the return as 100 − 70, shown as "30.0" rather than with two
        // decimals as the change screens do.
        assertEquals("30.0", App.text(finish, R.id.finsh_ed_return_price));
        App.type(finish, R.id.editText_reason, "只做了一部分");
        App.click(finish, R.id.finsh_commit);
        inDialog(R.id.diaog_native);
        assertTrue(finish.isFinishing());
        // Submitting the ending moves the receiver's part to state "3" and notifies Lucy.
        assertEquals("3", order.receivers.get(0).state);
        assertEquals("17", last(lucy).conStatus);

        // Lucy refuses with her own split from her negotiations.
        App.loginAs(lucy);
        ConsultManagerActivity consults = App.open(ConsultManagerActivity.class);
        ListView list = consults.findViewById(R.id.lv_consult_manager);
        assertEquals("王芳", text(row(list, 0), R.id.tv_consult_name));
        // Lucy's negotiation list shows Wang's request as in progress and awaiting her
        // confirmation.
        assertEquals("处理中-待确认", text(row(list, 0), R.id.tv_consult_status));
        App.click(row(list, 0).findViewById(R.id.tv_consult_detail));
        ConsultDetailActivity consult = App.next(ConsultDetailActivity.class);
        assertEquals("￥70.00", App.text(consult, R.id.tv_zhiFu));
        assertEquals("只做了一部分", App.text(consult, R.id.tv_resion));
        App.click(consult, R.id.tv_disagree);
        // On a lost network the negotiation does not load; submitting then only says so.
        RefuseApplyActivity[] unloaded = new RefuseApplyActivity[1];
        // App.offline runs the block with the network cut, so the screen opens but its negotiation
        // data never loads.
        App.offline(() -> unloaded[0] = App.next(RefuseApplyActivity.class));
        App.click(unloaded[0], R.id.tv_refuse_commit);
        inDialog(R.id.diaog_native);
        assertEquals("约定信息加载失败，请返回重试", App.toast());
        // The screen stays open after the failed submit, so the user can go back and retry.
        assertFalse(unloaded[0].isFinishing());
        // Reopening with the same intent, now online, gives a screen whose data has loaded.
        RefuseApplyActivity refuse = App.open(RefuseApplyActivity.class, unloaded[0].getIntent());
        App.type(refuse, R.id.et_zhifu, "70.7");
        // As on Wang's side, the return follows from the original 100: 100 − 70.7 = 29.30.
        assertEquals("29.30", App.text(refuse, R.id.et_tuiHui));
        App.type(refuse, R.id.et_zhifu, "50");
        assertEquals("50.00", App.text(refuse, R.id.et_tuiHui));
        App.click(refuse, R.id.tv_refuse_commit);
        inDialog(R.id.diaog_native);
        assertTrue(refuse.isFinishing());
        assertEquals("19", last(wang).conStatus);

        // Wang sees the negotiation on the agreement, its record, and agrees to Lucy's split.
        App.loginAs(wang);
        YdDetailActivity yd = detail(YdDetailActivity.class, order, "1");
        // While a counter-split is pending, Wang's agreement detail shows "协商中" (negotiating).
        assertEquals("协商中", App.text(yd, R.id.detail_tv_now));
        App.click(yd, R.id.rel_tv_xs_xq);
        consult = App.next(ConsultDetailActivity.class);
        assertEquals("￥50.00", App.text(consult, R.id.tv_tuiHui));
        assertEquals("处理中", App.text(consult, R.id.tv_status1));
        App.click(consult, R.id.rl_consult_history);
        ListView history = App.next(ConsultHistoryActivity.class).findViewById(R.id.lv_history);
        // The history lists Wang's request first, then Lucy's counter.
        assertEquals("王芳|Lucy", column(history, R.id.tv_name));
        App.click(consult, R.id.tv_agree);
        // The confirm button lives in a PopupWindow, not a dialog, so it is reached through
        // Robolectric's latest popup.
        App.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_sure_consult));
        assertEquals("已同意，约定已终止", App.toast());
        // Once answered, the agree/disagree bar is hidden so the negotiation cannot be answered
        // again from this screen.
        assertEquals(View.GONE, consult.findViewById(R.id.ll_agree_diagree).getVisibility());

        // 50 to Wang, 50 back to Lucy, nothing held; the part is done by negotiation.
        assertEquals("50.00", money(wang.balance));
        assertEquals("50.00", money(lucy.balance));
        assertEquals("0.00", money(lucy.freeze));
        // The period's status becomes "5", and the agreement detail then offers the negotiation
        // and payment-record links.
        assertEquals("5", order.receivers.get(0).periods.get(0).status);
        assertEquals("18", last(lucy).conStatus);
        yd = detail(YdDetailActivity.class, order, "1");
        assertEquals(View.VISIBLE, yd.findViewById(R.id.rel_tv_xieS_and_moneyDetail).getVisibility());
        App.click(yd, R.id.rel_tv_money_detail);
        SendMoneyDetailActivity record = App.next(SendMoneyDetailActivity.class);
        assertEquals(View.VISIBLE, record.findViewById(R.id.rel_finsh_detail).getVisibility());
        // The payment record shows the 50 returned to Lucy.
        assertEquals("50.00", App.text(record, R.id.th_price));
    }

    @Test
    public void anEndingSplitsExactlyWhatIsHeldIsAnsweredOnceAndHappensOnce() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        Agreements.Order order = running(lucy, "搬家", "100", 1, "1", wang);
        // A load that failed leaves no original amount: confirming a split says so.
        App.click(detail(YdDetailActivity.class, order, "2"), R.id.tv_modify_FInsh_yd);
        FinshYdActivity[] failed = new FinshYdActivity[1];
        App.offline(() -> failed[0] = App.next(FinshYdActivity.class));
        App.type(failed[0], R.id.finsh_ed_pay_price, "70");
        App.type(failed[0], R.id.finsh_ed_return_price, "30");
        App.click(failed[0], R.id.finsh_commit);
        inDialog(R.id.diaog_native);
        // With no original amount loaded, even a correct 70 + 30 is refused with a network error
        // toast.
        assertEquals("网络请求错误", App.toast());

        FinshYdActivity finish = ending(order);
        App.type(finish, R.id.finsh_ed_pay_price, "70");
        App.type(finish, R.id.finsh_ed_return_price, "40");
        App.click(finish, R.id.finsh_commit);
        inDialog(R.id.diaog_native);
        // The client refuses 70 + 40 = 110 > 100, and the server refuses the same split when
        // posted directly.
        assertEquals("您实际报酬加上退回报酬大于您的原始报酬", App.toast());
        String vid = order.receivers.get(0).vid;
        assertEquals("您实际报酬加上退回报酬大于您的原始报酬", refusal("Appointmentdetsubmit/rest", "vid", vid,
                "Oriamount", "100", "Payamount", "70", "Retamount", "40"));
        // 70 + 20 = 90 is under the original, so the server demands an exact match.
        assertEquals("实际报酬加上退回报酬须等于原始报酬", refusal("Appointmentdetsubmit/rest", "vid", vid,
                "Oriamount", "100", "Payamount", "70", "Retamount", "20"));
        App.type(finish, R.id.finsh_ed_return_price, "30");
        App.click(finish, R.id.finsh_commit);
        inDialog(R.id.diaog_native);
        // Once a split is pending, the agreement is negotiating and any further split is refused,
        // even one paying the full 100.
        assertEquals("约定正在协商中", refusal("Appointmentdetsubmit/rest", "vid", vid,
                "Oriamount", "100", "Payamount", "100", "Retamount", "0"));

        // Meanwhile nothing is paid out; only Wang answers Lucy's proposal, once.
        assertEquals("约定不在进行中", refusal("Onekeypayoff/rest", "payword", PAYWORD, "fid",
                "[\"" + order.receivers.get(0).periods.get(0).fid + "\"]"));
        // The negotiation id is read from Lucy's first negotiation in the Consult list.
        String cid = post("Consult/rest").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The proposer cannot answer her own proposal; from her side the negotiation is reported
        // as not existing.
        assertEquals("协商不存在", refusal("Agreeterappointment/rest", "cid", cid));
        App.loginAs(wang);
        // Wang's answer succeeds once with status "200"; a second answer is refused as already
        // handled.
        assertEquals("200", post("Agreeterappointment/rest", "cid", cid).get("status").getAsString());
        assertEquals("该协商已处理", refusal("Agreeterappointment/rest", "cid", cid));
        assertEquals("70.00", money(wang.balance));
        assertEquals("30.00", money(lucy.balance));

        // Ended: the ending screen says so and closes.
        App.loginAs(lucy);
        finish = App.open(FinshYdActivity.class);
        // Reopening the ending on a finished agreement toasts "ended" and closes at once.
        assertEquals("约定已结束", App.toast());
        assertTrue(finish.isFinishing());
        // Wang's balance is still 70 after reopening, so the split was paid exactly once.
        assertEquals("70.00", money(wang.balance));
    }

    @Test
    public void aPeriodRowReusedByTheListShowsOnlyItsOwnButtonAndLink() throws Exception {
        User lucy = user("Lucy"), wang = user("王芳");
        // Three periods: 0 is changed, accepted and paid; 1 has a counter-proposal awaiting Lucy;
        // 2 is untouched.
        Agreements.Order order = running(lucy, "带娃", "100", 3, "1", wang);
        String paid = propose(order, 0, "80");
        propose(order, 1, "60");
        App.loginAs(wang);
        post("Weibidagree/rest", "orderid", order.id, "rid", rid(order, 0));
        post("Weibidrefuse/rest", "orderid", order.id, "rid", rid(order, 1), "pay_price", "90", "rest_price", "10");
        App.loginAs(lucy);
        post("Onekeypayoff/rest", "payword", PAYWORD, "fid", "[\"" + paid + "\"]");

        // Lucy's row of the paid, changed period 0, reused for period 1 whose counter-proposal waits for her.
        ListView list = periods(order).findViewById(R.id.price_listView);
        View reused = row(list, 0);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.yd_tv_detail).getVisibility());
        // getView with a convertView rebinds period 1 into period 0's row, the way the ListView
        // recycles rows while scrolling.
        list.getAdapter().getView(1, reused, list);
        assertEquals("详情", text(reused, R.id.yd_tv_value_modfi));
        assertTrue(reused.findViewById(R.id.yd_tv_value_modfi).isEnabled());
        // The detail link shown for paid period 0 must be hidden again for period 1, and the
        // details button re-enabled.
        assertEquals(View.GONE, reused.findViewById(R.id.yd_tv_detail).getVisibility());

        // Wang's row of period 1, reused for the unpaid period 2, opens nothing.
        App.loginAs(wang);
        list = periods(order).findViewById(R.id.price_listView);
        // Period 1's row on Wang's side is rebound to period 2, which has no change and is unpaid.
        reused = list.getAdapter().getView(2, row(list, 1), list);
        assertEquals("未放款", text(reused, R.id.yd_tv_value_modfi));
        App.click(reused.findViewById(R.id.yd_tv_value_modfi));
        // Clicking the "not yet released" button of an unchanged period starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The periods of the agreement's only receiver, as either side opens them. */
    private static ModifyPriceActivity periods(Agreements.Order order) {
        // The receiver's id goes in as bid, so either side can open the same list after loginAs.
        return App.open(ModifyPriceActivity.class, new Intent(App.context(), ModifyPriceActivity.class)
                .putExtra("YD_ID", order.id).putExtra("bid", order.receivers.get(0).user.id));
    }

    /** The payer proposes a new reward for period i (as ModfiyPriceDialog sends it); its fid. */
    private static String propose(Agreements.Order order, int i, String money) throws Exception {
        String fid = order.receivers.get(0).periods.get(i).fid;
        // Posts as the currently logged-in user, so callers must be logged in as the payer.
        post("Weimodifymoney/rest", "orderid", order.id, "bid", order.receivers.get(0).user.id, "fid", fid, "money", money);
        return fid;
    }

    /** The rid of the latest change of period i, as the receiver's detail shows it. */
    private static String rid(Agreements.Order order, int i) throws Exception {
        // The rid comes from data.info of the period's info response; the tests use it to accept
        // or counter that change.
        return post("Weishowperiodsinfo/rest", "orderid", order.id, "fid", order.receivers.get(0).periods.get(i).fid)
                .getAsJsonObject("data").getAsJsonObject("info").get("rid").getAsString();
    }

    private static ModfiyPriceDetailActivity change(Agreements.Order order, String fid) {
        // Opens the change detail directly with the period's fid and the order id, as the period
        // list does.
        return App.open(ModfiyPriceDetailActivity.class, new Intent(App.context(), ModfiyPriceDetailActivity.class)
                .putExtra("fid", fid).putExtra("YD_ID", order.id));
    }

    /** Lucy's detail of the agreement, then its ending screen. */
    private static FinshYdActivity ending(Agreements.Order order) {
        // The "2" view is the payer's detail, so this assumes Lucy is logged in.
        App.click(detail(YdDetailActivity.class, order, "2"), R.id.tv_modify_FInsh_yd);
        return App.next(FinshYdActivity.class);
    }
}

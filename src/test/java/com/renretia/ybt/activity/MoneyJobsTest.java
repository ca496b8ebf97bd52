/*
 * Drives the app's money screens under Robolectric against an in-process backend, and checks both
 * what the screens show and the server-side state held on each User and in the money orders. Each
 * test logs in a fresh user through loggedIn. Where needed it sets a pay password and binds cards
 * through the real screens with setPayword and bind, then clicks, types and taps the pay pad
 * through the App helpers. Backend.settle and the main looper run between steps so that queued
 * requests finish before the assertions. Static state shared across tests (observers, the advert
 * flag, recorded toasts, edit mode and checked ids) is reset around each test, or inside the
 * helper that sets it.
 */
package com.renretia.ybt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.ClassEvent.CardEvent;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.CommentExpandAdapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.util.IDCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import server.Card;
import server.Message;
import server.Money;
import server.Record;
import server.User;

/** Issue 10: recharge, withdrawal, direct payment, the account record and bank cards. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * The pay password that setPayword sets; tests type it to pass the pad, and use 246802 as a
     * wrong one.
     */
    private static final String PAYWORD = "135790";

    /** Home screens of other tests would still hear "update"; no advert over the home screen. */
    @Before
    @After
    public void reset() {
        YuEEvent.getClassEvent().deleteObservers();
        MyApplication.isOpen = false;
        // Clears Robolectric's recorded toasts so that a toast assertion cannot match a toast
        // shown by an earlier test.
        ShadowToast.reset();
    }

    @Test
    public void rechargeByWeChatOrAlipayLeavesUnpaidOrdersUntilTheProviderNotifies() {
        // A zero starting balance makes any credit visible: only the provider notice below may
        // raise it.
        User me = loggedIn("0");
        ChongZhiActivity recharge = App.open(ChongZhiActivity.class);
        App.type(recharge, R.id.et_money_chongzhi, "150");
        pickRecharge(recharge, R.id.tv_weichat, "微信支付");
        App.click(recharge, R.id.tv_chongZhi);
        Money.Order wechat = lastOrder();
        assertOrder(wechat, me, "wechat", "150");

        pickRecharge(recharge, R.id.tv_alipay, "支付宝支付");
        App.type(recharge, R.id.et_money_chongzhi, "80.5");
        App.click(recharge, R.id.tv_chongZhi);
        // The Alipay result comes back off the main thread, so the test polls for it; a failed
        // result still leaves the order recorded.
        assertEquals("支付失败", alipayResult());
        Money.Order alipay = lastOrder();
        assertOrder(alipay, me, "alipay", "80.5");
        // Creating orders alone credits nothing and writes no record, and a failed Alipay result
        // starts no further screen.
        assertEquals(0, me.balance.signum());
        assertTrue(me.records.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The provider's notice (no app path reaches it) credits the balance and writes the record.
        Backend.server.money.paid(alipay);
        // A second notice for the same order must not credit again: the balance stays 80.5 and
        // only one record exists.
        Backend.server.money.paid(alipay);
        // BigDecimal.equals also compares scale, so the credited balance must carry exactly the
        // scale of 80.5.
        assertEquals(new BigDecimal("80.5"), me.balance);
        assertRecord(me.records.get(0), "支付宝充值", "+", "80.5", "1");
        assertEquals(1, me.records.size());
        // Paying one order leaves the earlier WeChat order unpaid, so orders are settled one by
        // one.
        assertFalse(wechat.paid);

        // The amount rules.
        String[][] rules = {{"", "请输入充值报酬"}, {".", "请输入充值报酬"}, {"0", "充值报酬要大于0"}, {"200000.01", "单次充值不能超过200000"}};
        // Each pair is the typed amount, then the expected toast: empty input and a bare dot count
        // as missing, 0 as not positive, and 200000.01 as one cent over the single limit.
        for (String[] rule : rules) {
            App.type(recharge, R.id.et_money_chongzhi, rule[0]);
            App.click(recharge, R.id.tv_chongZhi);
            assertEquals(rule[1], App.toast());
        }
        // None of the rejected amounts created an order, so the last order is still the Alipay
        // one.
        assertEquals(alipay, lastOrder());

        // Closing the methods with the dismiss button goes back to WeChat, and the label says so.
        App.type(recharge, R.id.et_money_chongzhi, "20");
        App.click(recharge, R.id.rl_bank_selector);
        // Dismissing the popup without a choice resets the method, so the click below creates a
        // WeChat order for 20.
        App.click(popup().findViewById(R.id.iv_dismiss_chongZhi));
        assertEquals("微信支付", App.text(recharge, R.id.tv_name_chongZhi));
        App.click(recharge, R.id.tv_chongZhi);
        assertOrder(lastOrder(), me, "wechat", "20");
    }

    @Test
    public void largeRechargeShowsTheCompanyAccountAndATransactionCode() {
        User me = loggedIn("0");
        ChongZhiActivity recharge = App.open(ChongZhiActivity.class);
        App.type(recharge, R.id.et_money_chongzhi, "50000");
        pickRecharge(recharge, R.id.tv_chongZhi_daE, "大额充值");
        // The large-amount method opens an information screen instead of a provider, yet an order
        // with way line is still created.
        App.click(recharge, R.id.tv_chongZhi);
        DaEChongZhiActivity info = App.next(DaEChongZhiActivity.class);
        Money.Order order = lastOrder();
        assertOrder(order, me, "line", "50000");
        assertEquals("约定宝网络科技有限公司", App.text(info, R.id.tv_chongZhi_name));
        assertEquals("招商银行北京分行营业部", App.text(info, R.id.tv_chongZhi_adress));
        assertEquals("110900000010001", App.text(info, R.id.tv_chongZhi_banckNum));
        assertEquals("招商银行", App.text(info, R.id.tv_chongZhi_banck));
        // The transaction code shown is the order's ls value, which must be eight digits; the
        // balance stays zero because no transfer has arrived.
        assertEquals(order.ls, App.text(info, R.id.tv_chongZhi_beiZhu));
        assertTrue(order.ls.matches("\\d{8}"));
        assertEquals(0, me.balance.signum());
    }

    @Test
    public void withdrawalGoesToThePickedCardAndLeavesTheBalance() {
        User me = loggedIn("3000");
        setPayword(me);
        // Two cards are bound in order, and the withdrawal screen opens on the first one bound.
        bind(me, "招商银行", "6225880111111111");
        bind(me, "中国银行", "6216610222222222");
        // The tab index is set before App.open, and the balance and withdraw views read next are
        // on the page it selects.
        HomeActivity.mIndex = 4;
        HomeActivity home = App.open(HomeActivity.class);
        assertEquals("3000.00", App.text(home, R.id.tv_balance));
        App.click(home, R.id.ll_tiXian);
        TiXianActivity withdraw = App.next(TiXianActivity.class);
        assertEquals("招商银行", App.text(withdraw, R.id.tv_name_tiXian));
        // The suffix is the card number's last four digits: 6225880111111111 gives 1111.
        assertEquals("尾号  (1111)", App.text(withdraw, R.id.tv_num));
        // The balance is shown with two decimals, so 3000 becomes 3000.00.
        assertEquals("可提现报酬  3000.00,", App.text(withdraw, R.id.tv_yu_e));

        App.click(withdraw, R.id.rl_bank_selector);
        BanckManageActivity pick = App.next(BanckManageActivity.class);
        // The card list opened for picking carries type 2; the manage screen in
        // bankCardsBindListAndUnbind is opened with type 1.
        assertEquals("2", pick.getIntent().getStringExtra("type"));
        tapRow(pick.findViewById(R.id.lv_banckManager), "中国银行");
        assertTrue(pick.isFinishing());
        // The picker finishes on a tap and hands the card to the open withdrawal screen:
        // 6216610222222222 gives 2222, and this label also adds the card type after the suffix.
        assertEquals("中国银行", App.text(withdraw, R.id.tv_name_tiXian));
        assertEquals("尾号  (2222)  储蓄卡", App.text(withdraw, R.id.tv_num));

        App.type(withdraw, R.id.et_money, "500");
        App.click(withdraw, R.id.tv_tiXian);
        // The correct password closes the pad and the screen; the server takes 500 from 3000,
        // leaving 2500.
        pad(PAYWORD);
        assertTrue(withdraw.isFinishing());
        assertEquals(new BigDecimal("2500"), me.balance);
        // Withdrawal records carry status 0, which the history row below shows with its pending
        // label, unlike status 1 rows, whose tiShi view is gone.
        assertRecord(me.records.get(0), "提现到中国银行(2222)", "-", "500", "0");
        // The "update" the screen posts reloads the balance on the "my" page.
        assertEquals("2500.00", App.text(home, R.id.tv_balance));

        // The success screen was started as the withdrawal closed, and its button opens the
        // history.
        TiXianSucsessActivity done = App.next(TiXianSucsessActivity.class);
        assertEquals("提现详情", App.text(done, R.id.tv_header));
        App.click(done, R.id.tv_tiXian_sucess);
        ExchangeHistoryActivity history = App.next(ExchangeHistoryActivity.class);
        View row = row(history, 0);
        assertEquals("提现到中国银行(2222)", text(row, R.id.tv_item_name));
        assertEquals("500.00", text(row, R.id.tv_exchange_price));
        assertEquals("-", text(row, R.id.tv_jiaJian));
        assertEquals("处理中", text(row, R.id.tv_tiShi));
        // A closed withdrawal screen no longer hears card choices.
        int observers = CardEvent.getClassEvent().countObservers();
        ActivityController<TiXianActivity> another = Robolectric.buildActivity(TiXianActivity.class).setup();
        // Lets the new screen's startup requests finish before it is torn down.
        Backend.settle();
        another.pause().stop().destroy();
        assertEquals(observers, CardEvent.getClassEvent().countObservers());
    }

    @Test
    public void withdrawalChecksAmountBalancePasswordAndCard() {
        User me = loggedIn("0");
        bind(me, "招商银行", "6225880111111111");
        // Before the balance is read (here its request fails) there is none to fill in or withdraw.
        // This build is not debuggable, so no request (nor its token) is logged.
        TiXianActivity[] unread = new TiXianActivity[1];
        // The one-element array is a holder, because the lambda can only assign through an
        // effectively final local. App.offline makes the balance request fail, and logged collects
        // what OkGo wrote meanwhile.
        assertEquals("", logged(() -> App.offline(() -> unread[0] = App.open(TiXianActivity.class))));
        // With no balance read, the all-money button fills in nothing.
        App.click(unread[0], R.id.tv_allMoney);
        assertEquals("", App.text(unread[0], R.id.et_money));
        App.type(unread[0], R.id.et_money, "10");
        App.click(unread[0], R.id.tv_tiXian);
        assertEquals("无可用余额", App.toast());

        // Online but with a zero balance, an empty amount is caught first, and after that any
        // amount fails the no-balance check.
        TiXianActivity withdraw = App.open(TiXianActivity.class);
        App.click(withdraw, R.id.tv_tiXian);
        assertEquals("提现报酬不能为空", App.toast());
        App.type(withdraw, R.id.et_money, "10");
        App.click(withdraw, R.id.tv_tiXian);
        assertEquals("无可用余额", App.toast());

        // A changed server-side balance only shows on a newly opened screen, which reads it at
        // start.
        me.balance = new BigDecimal("500");
        withdraw = App.open(TiXianActivity.class);
        App.click(withdraw, R.id.tv_allMoney);
        assertEquals("500.00", App.text(withdraw, R.id.et_money));
        // Without a pay password, the withdrawal sends the user to set one, with type 0.
        App.click(withdraw, R.id.tv_tiXian);
        assertEquals("0", App.next(SetPayPWActivity.class).getIntent().getStringExtra("type"));

        setPayword(me);
        withdraw = App.open(TiXianActivity.class);
        // With a password set, zero is rejected before any pad opens.
        App.type(withdraw, R.id.et_money, "0");
        App.click(withdraw, R.id.tv_tiXian);
        assertEquals("提现报酬不能为0", App.toast());
        App.type(withdraw, R.id.et_money, "80");
        App.click(withdraw, R.id.tv_tiXian);
        pad("246802");
        assertEquals("密码错误", App.toast());
        // No client check of the balance: the server refuses.
        App.type(withdraw, R.id.et_money, "500.01");
        App.click(withdraw, R.id.tv_tiXian);
        pad(PAYWORD);
        assertEquals("余额不足", App.toast());
        // The card was unbound meanwhile.
        me.cards.clear();
        App.type(withdraw, R.id.et_money, "80");
        App.click(withdraw, R.id.tv_tiXian);
        pad(PAYWORD);
        assertEquals("请先绑定银行卡", App.toast());
        // None of these failures closes the screen, changes the balance or writes a record.
        assertFalse(withdraw.isFinishing());
        assertEquals(new BigDecimal("500"), me.balance);
        assertTrue(me.records.isEmpty());
    }

    @Test
    public void withdrawalAbove2000NeedsTheSmsCode() {
        User me = loggedIn("5000");
        setPayword(me);
        bind(me, "招商银行", "6225880111111111");
        TiXianActivity withdraw = App.open(TiXianActivity.class);
        // 2500 is above 2000, so the click opens the code popup before any pad.
        App.type(withdraw, R.id.et_money, "2500");
        // Kept so that the test can show later that a wrong code opens no pay pad dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        App.click(withdraw, R.id.tv_tiXian);
        View popup = popup();
        assertEquals("您提现报酬超过限额，请输入" + IDCard.getPhone(me.mobile) + "收到的验证码", text(popup, R.id.tv_phone));
        // Opening the popup stored a code of type 0 for the user's mobile.
        String code = code(me.mobile, "0");
        assertNotNull(code);
        App.click(popup.findViewById(R.id.tv_continue));
        assertEquals("验证码不能为空", App.toast());
        ((TextView) popup.findViewById(R.id.et_code_popup)).setText(wrong(code));
        App.click(popup.findViewById(R.id.tv_continue));
        assertEquals("验证码错误", App.toast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        // A second click opens a fresh popup, and the code is read again from the store at that
        // moment.
        App.click(withdraw, R.id.tv_tiXian);
        popup = popup();
        ((TextView) popup.findViewById(R.id.et_code_popup)).setText(code(me.mobile, "0"));
        App.click(popup.findViewById(R.id.tv_continue));
        pad(PAYWORD);
        assertTrue(withdraw.isFinishing());
        // 5000 minus 2500 leaves 2500, and the record names the bank with the card's last four
        // digits.
        assertEquals(new BigDecimal("2500"), me.balance);
        assertRecord(me.records.get(0), "提现到招商银行(1111)", "-", "2500", "0");
    }

    @Test
    public void directPaymentFromTheBalanceReachesThePartner() {
        User me = loggedIn("300");
        User wang = App.newUser("abc123");
        wang.nickname = "王芳";
        me.nickname = "Lucy";
        // Partners are linked both ways; with two partners, the choice list has the two person
        // rows that checkedRowReused needs.
        me.partners.add(wang.id);
        wang.partners.add(me.id);
        User amy = App.newUser("abc123");
        amy.nickname = "Amy";
        me.partners.add(amy.id);
        amy.partners.add(me.id);
        setPayword(me);
        HomeActivity.mIndex = 4;
        HomeActivity home = App.open(HomeActivity.class);
        App.click(home, R.id.rl_zhiJie_pay);
        ChoiceActivity choice = App.next(ChoiceActivity.class);
        checkedRowReused(choice);
        tapRow(choice.findViewById(R.id.list), "王芳");
        ZhiJiePayActivity pay = App.next(ZhiJiePayActivity.class);
        // The chosen partner's id travels as the id extra, and the screen shows that partner's
        // nickname and contact mobile.
        assertEquals(wang.id, pay.getIntent().getStringExtra("id"));
        assertEquals("王芳", App.text(pay, R.id.tv_name_zhiJie));
        assertEquals(wang.contactMobile, App.text(pay, R.id.tv_phone_zhiJie));

        App.type(pay, R.id.et_money_zhiJie, "120");
        App.click(pay, R.id.tv_pay_zhiJie);
        View sheet = popup();
        // The sheet shows the typed amount after a yuan sign, and defaults to paying from the
        // balance.
        assertEquals("￥120", text(sheet, R.id.tv_money_popup));
        assertEquals("报酬支付", text(sheet, R.id.tv_payWay));
        App.click(sheet.findViewById(R.id.tv_pay_zhiJie));
        pad(PAYWORD);
        assertTrue(pay.isFinishing());
        assertEquals("付款成功", App.text(App.next(TiXianSucsessActivity.class), R.id.tv_header));
        // 300 minus 120 leaves 180 for the payer, and the payee, starting at zero, gets 120; both
        // records have status 1.
        assertEquals(new BigDecimal("180"), me.balance);
        assertEquals(new BigDecimal("120"), wang.balance);
        assertRecord(me.records.get(0), "付款给王芳", "-", "120", "1");
        assertRecord(wang.records.get(0), "收到Lucy的付款", "+", "120", "1");
        // The payment also stores a message for the payee as the newest one; its content is the
        // amount with two decimals, and its attr names the payer.
        Message message = App.store().messages.get(App.store().messages.size() - 1);
        assertEquals(wang.id, message.uid);
        assertEquals("23", message.conStatus);
        assertEquals("120.00", message.content);
        assertEquals(me.id, message.attr.get("uid"));
    }

    @Test
    public void partnerChoiceRefreshesAfterAFailedOneAndSearchingForNobodyEmptiesIt() {
        User me = loggedIn("0");
        partner(me, "王芳");
        ChoiceActivity choice = App.open(ChoiceActivity.class);
        LRecyclerView list = choice.findViewById(R.id.list);
        // A refresh that fails offline must not block the next one: the partner added afterwards
        // shows after an online refresh.
        App.offline(list::refresh);
        partner(me, "李雷");
        list.refresh();
        Backend.settle();
        tapRow(list, "李雷");
        App.next(ZhiJiePayActivity.class);

        // A search that matches nobody hides the list and shows the error view.
        App.type(choice, R.id.et_serch, "没有这个人");
        Backend.settle();
        assertEquals(View.VISIBLE, choice.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** A new user who is the user's partner. */
    private static void partner(User me, String nickname) {
        User other = App.newUser("abc123");
        other.nickname = nickname;
        me.partners.add(other.id);
        other.partners.add(me.id);
    }

    @Test
    public void directPaymentByWeChatOrAlipayStaysUnpaidUntilTheProviderNotifies() {
        User me = loggedIn("0");
        User wang = App.newUser("abc123");
        // The screen takes the payee from the id extra, just as ChoiceActivity passes it.
        ZhiJiePayActivity pay = App.open(ZhiJiePayActivity.class, new Intent(App.context(), ZhiJiePayActivity.class).putExtra("id", wang.id));
        App.type(pay, R.id.et_money_zhiJie, "60");
        payBy(pay, R.id.rl_wechat, "微信支付");
        assertOrder(lastOrder(), me, "wechat", "60");
        // Direct-payment orders store the payee as well as the payer.
        assertEquals(wang.id, lastOrder().payee);
        payBy(pay, R.id.rl_alipay, "支付宝支付");
        assertEquals("支付失败", alipayResult());
        Money.Order alipay = lastOrder();
        assertOrder(alipay, me, "alipay", "60");
        assertEquals(0, wang.balance.signum());
        assertTrue(wang.records.isEmpty());

        // The notice credits the payee, not the payer, whose balance stays zero since the money
        // came through the provider; both sides still get a record.
        Backend.server.money.paid(alipay);
        assertEquals(new BigDecimal("60"), wang.balance);
        assertEquals(0, me.balance.signum());
        assertRecord(wang.records.get(0), "收到" + me.nickname + "的付款", "+", "60", "1");
        assertRecord(me.records.get(0), "付款给" + wang.nickname, "-", "60", "1");
    }

    @Test
    public void directPaymentChecksAmountPasswordTheSmsCodeAndBalance() {
        User me = loggedIn("2500");
        User wang = App.newUser("abc123");
        Intent intent = new Intent(App.context(), ZhiJiePayActivity.class).putExtra("id", wang.id);
        ZhiJiePayActivity pay = App.open(ZhiJiePayActivity.class, intent);
        App.click(pay, R.id.tv_pay_zhiJie);
        assertEquals("付款报酬不能为空", App.toast());
        App.type(pay, R.id.et_money_zhiJie, "0");
        App.click(pay, R.id.tv_pay_zhiJie);
        assertEquals("付款报酬不能为0", App.toast());
        App.type(pay, R.id.et_money_zhiJie, "100");
        payBy(pay, R.id.rl_yuE, "报酬支付");
        // The balance method without a pay password opens the set-password screen with type 0, as
        // withdrawal does.
        assertEquals("0", App.next(SetPayPWActivity.class).getIntent().getStringExtra("type"));

        setPayword(me);
        payBy(pay, R.id.rl_yuE, "报酬支付");
        pad("246802");
        assertEquals("密码错误", App.toast());

        // Above 2000: the code sent to the account's phone first, then the sheet.
        App.type(pay, R.id.et_money_zhiJie, "2100");
        App.click(pay, R.id.tv_pay_zhiJie);
        View popup = popup();
        assertEquals("您付款报酬超过限额，请输入" + IDCard.getPhone(me.mobile) + "收到的验证码", text(popup, R.id.tv_phone));
        ((TextView) popup.findViewById(R.id.et_code_popup)).setText(wrong(code(me.mobile, "0")));
        App.click(popup.findViewById(R.id.tv_continue));
        assertEquals("验证码错误", App.toast());
        App.click(pay, R.id.tv_pay_zhiJie);
        popup = popup();
        ((TextView) popup.findViewById(R.id.et_code_popup)).setText(code(me.mobile, "0"));
        App.click(popup.findViewById(R.id.tv_continue));
        // popup() now returns the sheet, because it reads the latest popup window.
        assertEquals("￥2100", text(popup(), R.id.tv_money_popup));
        App.click(popup().findViewById(R.id.tv_pay_zhiJie));
        pad(PAYWORD);
        assertTrue(pay.isFinishing());
        // 2500 minus 2100 leaves 400, and the payee is credited all 2100.
        assertEquals(new BigDecimal("400"), me.balance);
        assertEquals(new BigDecimal("2100"), wang.balance);

        // No client check of the balance: the server refuses.
        pay = App.open(ZhiJiePayActivity.class, intent);
        // 400.01 is one cent over the remaining 400.
        App.type(pay, R.id.et_money_zhiJie, "400.01");
        payBy(pay, R.id.rl_yuE, "报酬支付");
        pad(PAYWORD);
        assertEquals("余额不足", App.toast());
        assertFalse(pay.isFinishing());
        assertEquals(new BigDecimal("400"), me.balance);
        // The only record is the one for the successful 2100 payment.
        assertEquals(1, me.records.size());
    }

    @Test
    public void historyPagesTwentyLinesNewestFirst() {
        User me = loggedIn("0");
        // Record i gets + when i is even and - when odd, with amount i; newest first puts record
        // 25 (-, 25.00) on row 0 and record 24 (+) on row 1.
        for (int i = 1; i <= 25; i++) App.store().record(me, "记录" + i, i % 2 == 0 ? "+" : "-", new BigDecimal(i), "1");
        ExchangeHistoryActivity history = App.open(ExchangeHistoryActivity.class);
        LRecyclerView list = history.findViewById(R.id.lv_history_exchange);
        // The first page holds 20 of the 25 records, counted on the inner adapter.
        assertEquals(20, inner(history).getItemCount());
        View row = row(history, 0);
        assertEquals("记录25", text(row, R.id.tv_item_name));
        assertEquals("25.00", text(row, R.id.tv_exchange_price));
        assertEquals("-", text(row, R.id.tv_jiaJian));
        // Status 1 records hide the pending label.
        assertEquals(View.GONE, row.findViewById(R.id.tv_tiShi).getVisibility());
        assertEquals("+", text(row(history, 1), R.id.tv_jiaJian));

        // A load-more that fails is asked again by the next one.
        App.offline(() -> loadMore(list));
        assertEquals(20, inner(history).getItemCount());
        loadMore(list);
        assertEquals(25, inner(history).getItemCount());
        assertEquals("记录1", text(row(history, 24), R.id.tv_item_name));
        // Page 3 is null: the end, which a further scroll shows and asks nothing more.
        loadMore(list);
        loadMore(list);
        assertEquals(25, inner(history).getItemCount());
        assertTrue(holds(list, "我是有底线的"));
    }

    @Test
    public void bankCardsBindListAndUnbind() {
        User me = loggedIn("0");
        BanckManageActivity manage = App.open(BanckManageActivity.class,
                new Intent(App.context(), BanckManageActivity.class).putExtra("type", "1"));
        App.click(manage, R.id.iv_addCard);
        BindingBankCarActivity binding = App.next(BindingBankCarActivity.class);
        App.click(binding, R.id.tv_bank);
        AdapterView<?> banks = popup().findViewById(R.id.lv_bank_popup);
        // The bank picker popup lists 14 banks.
        assertEquals(14, banks.getAdapter().getCount());

        // The form's rules, then a wrong and a right code.
        App.type(binding, R.id.et_card_num, "62258801");
        App.type(binding, R.id.et_name, "张三");
        App.type(binding, R.id.et_identityNum, "110101199001011234");
        App.type(binding, R.id.et_phone, me.mobile);
        App.type(binding, R.id.et_code, "123456");
        App.click(binding, R.id.tv_bangDing);
        // With no bank chosen, the toast is the selector_bank string, checked before the card
        // number.
        assertEquals(App.context().getString(R.string.selector_bank), App.toast());
        tapRow(banks, "招商银行");
        assertEquals("招商银行", App.text(binding, R.id.tv_bank));
        App.click(binding, R.id.tv_bangDing);
        // An eight-digit number fails the card-number format check.
        assertEquals("银行卡号格式不正确", App.toast());
        App.type(binding, R.id.et_card_num, "6225880112345678");
        // On a lost network neither the code nor the binding closes or breaks the form.
        App.offline(() -> App.click(binding, R.id.tv_sendCode));
        App.offline(() -> App.click(binding, R.id.tv_bangDing));
        assertFalse(binding.isFinishing());
        App.click(binding, R.id.tv_sendCode);
        // The binding code is stored under type 3 for the typed mobile.
        String code = code(me.mobile, "3");
        App.type(binding, R.id.et_code, wrong(code));
        App.click(binding, R.id.tv_bangDing);
        assertEquals("验证码错误", App.toast());
        // A wrong code binds nothing.
        assertTrue(me.cards.isEmpty());
        App.type(binding, R.id.et_code, code);
        App.click(binding, R.id.tv_bangDing);
        assertEquals("绑定成功", App.toast());
        assertTrue(binding.isFinishing());
        // The card keeps the chosen bank, the typed name and the phone.
        Card card = me.cards.get(0);
        assertEquals("招商银行", card.bank);
        assertEquals("张三", card.truename);
        assertEquals(me.mobile, card.mobile);

        // Reopened with the same intent, so that the list reads the newly bound card.
        manage = App.open(BanckManageActivity.class, manage.getIntent());
        AdapterView<?> cards = manage.findViewById(R.id.lv_banckManager);
        assertEquals(1, cards.getAdapter().getCount());
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("招商银行", text(row, R.id.tv_bankName));
        assertEquals("储蓄卡", text(row, R.id.tv_cardType));
        assertEquals("6225880112345678", text(row, R.id.tv_cardNum));

        // Removing a card asks for confirmation in a dialog; confirming removes it on the server
        // and from the open list.
        App.click(row.findViewById(R.id.rl_removeBanding));
        Dialog dialog = ShadowDialog.getLatestDialog();
        App.click(dialog.findViewById(R.id.tv_removeCard));
        assertEquals("解绑成功", App.toast());
        assertTrue(me.cards.isEmpty());
        assertEquals(0, cards.getAdapter().getCount());
    }

    // ---- helpers

    private static User loggedIn(String balance) {
        // Each call creates a fresh user, so tests share no account; the balance string becomes a
        // BigDecimal with its own scale, so 3000 has scale 0.
        User user = App.newUser("abc123");
        user.balance = new BigDecimal(balance);
        App.loginAs(user);
        return user;
    }

    /** The code the server "sent" by SMS to this mobile for this type. */
    private static String code(String mobile, String type) {
        // Keys join the mobile and the type with a slash; these tests read type 0 for over-limit
        // payments, 3 for card binding and 4 for the pay password.
        return App.store().codes.get(mobile + "/" + type);
    }

    private static String wrong(String code) {
        // Returns a six-digit code other than the given one: 000000, unless the code is 000000, in
        // which case 000001.
        return code.equals("000000") ? "000001" : "000000";
    }

    /** Sets the pay password as the safety hub's job does: SetPayPWActivity with the code sent. */
    private static void setPayword(User user) {
        SetPayPWActivity set = App.open(SetPayPWActivity.class, new Intent(App.context(), SetPayPWActivity.class).putExtra("type", "0"));
        // Sends first, so that the store holds a type 4 code; the same password goes into both
        // password fields.
        App.click(set, R.id.tv_pay_sendcode);
        App.type(set, R.id.et_code, code(user.mobile, "4"));
        App.type(set, R.id.et_newPW, PAYWORD);
        App.type(set, R.id.et_oldPw, PAYWORD);
        App.click(set, R.id.tv_setPW);
        assertEquals(PAYWORD, user.payword);
    }

    /** Binds a card on BindingBankCarActivity with the code sent to the user's phone. */
    private static void bind(User user, String bank, String number) {
        BindingBankCarActivity binding = App.open(BindingBankCarActivity.class);
        App.click(binding, R.id.tv_bank);
        tapRow(popup().findViewById(R.id.lv_bank_popup), bank);
        App.type(binding, R.id.et_card_num, number);
        App.type(binding, R.id.et_name, "张三");
        App.type(binding, R.id.et_identityNum, "110101199001011234");
        App.type(binding, R.id.et_phone, user.mobile);
        App.click(binding, R.id.tv_sendCode);
        App.type(binding, R.id.et_code, code(user.mobile, "3"));
        App.click(binding, R.id.tv_bangDing);
        // Checks that the newest card has this number, so a failed bind fails the calling test.
        assertEquals(number, user.cards.get(user.cards.size() - 1).cardNumber);
        // Empties Robolectric's queue of started activities so that screens started by binding do
        // not linger for later checks.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Picks a method in the recharge popup. */
    private static void pickRecharge(ChongZhiActivity recharge, int method, String label) {
        App.click(recharge, R.id.rl_bank_selector);
        App.click(popup().findViewById(method));
        // The label check confirms that the popup applied the pick.
        assertEquals(label, App.text(recharge, R.id.tv_name_chongZhi));
    }

    /** Opens the payment sheet for the typed amount, picks the method and pays. */
    private static void payBy(ZhiJiePayActivity pay, int method, String label) {
        App.click(pay, R.id.tv_pay_zhiJie);
        View sheet = popup();
        App.click(sheet.findViewById(R.id.rl_selector_payWay));
        App.click(sheet.findViewById(method));
        // Confirms that the sheet switched to the method before paying.
        assertEquals(label, text(sheet, R.id.tv_payWay));
        App.click(sheet.findViewById(R.id.tv_pay_zhiJie));
    }

    /** Waits for the toast of the Alipay stand-in's answer, which comes back on a thread of its own. */
    private static String alipayResult() {
        // Polls at most 200 times, idling the main looper and sleeping 10 ms each time, about two
        // seconds, until either result toast shows; it then returns whatever toast is current.
        for (int i = 0; i < 200 && !"支付失败".equals(App.toast()) && !"支付成功".equals(App.toast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return App.toast();
    }

    /** Taps the digits on the pay-password pad of the latest dialog. */
    private static void pad(String digits) {
        // Captured before typing, so the check below is on the pad's own dialog; the dialog must
        // close after the digits whether the password is right or wrong.
        Dialog dialog = ShadowDialog.getLatestDialog();
        App.pad(digits);
        assertFalse(dialog.isShowing());
    }

    private static View popup() {
        // The content of the latest popup window Robolectric recorded, so it reflects whichever
        // popup the last click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Money.Order lastOrder() {
        // The server's newest order; tests compare it across steps to show that no order was
        // added.
        List<Money.Order> orders = Backend.server.money.orders;
        return orders.get(orders.size() - 1);
    }

    private static void assertOrder(Money.Order order, User user, String way, String price) {
        assertEquals(user.id, order.uid);
        assertEquals(way, order.way);
        assertEquals(new BigDecimal(price), order.price);
        // Every order checked here must still be unpaid; paid orders are checked through balances
        // instead.
        assertFalse(order.paid);
    }

    private static void assertRecord(Record record, String note, String symbol, String price, String status) {
        assertEquals(note, record.payNote);
        assertEquals(symbol, record.symbol);
        // BigDecimal.equals compares scale too, so price 80.5 matches only a stored value of scale
        // 1.
        assertEquals(new BigDecimal(price), record.price);
        assertEquals(status, record.status);
    }

    /** What the app's HTTP log ("OkGo") writes while the step runs. */
    private static String logged(Runnable step) {
        StringBuilder out = new StringBuilder();
        // Collects each log message on its own line.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("OkGo").addHandler(handler);
        try {
            step.run();
        } finally {
            // Removed in finally, so that a failing step does not leave the handler attached to
            // the shared logger.
            Logger.getLogger("OkGo").removeHandler(handler);
        }
        return out.toString();
    }

    private static String text(View view, int id) {
        // Casts the found view to TextView, so the id must name a text view inside that view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> inner(ExchangeHistoryActivity history) {
        LRecyclerView list = history.findViewById(R.id.lv_history_exchange);
        // Unwraps the LRecyclerViewAdapter to reach the adapter that holds only the records, which
        // the counts of 20 and 25 assume.
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    /** A history row drawn by the adapter's own holder and binding. */
    private static View row(ExchangeHistoryActivity history, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = inner(history);
        // Creates and binds a holder directly with view type 0, so a row can be read at any
        // position without laying out the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(history.findViewById(R.id.lv_history_exchange), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void loadMore(RecyclerView list) {
        // Going to the top first makes each call scroll to the end anew; settling after each step
        // lets the load request answer.
        list.scrollToPosition(0);
        Backend.settle();
        list.scrollBy(0, 100000);
        Backend.settle();
    }

    /** Taps the row showing this text: an AdapterView's through its adapter, a RecyclerView's on screen. */
    /** In edit mode (as InviteActivity leaves it), a person row checked then reused for another shows who is in ids. */
    private static void checkedRowReused(ChoiceActivity choice) {
        // Edit mode and the ids set are static, so they are set here and cleared again at the end
        // for the other tests.
        InviteActivity.editMode = true;
        CommentExpandAdapter.ids.clear();
        CommentExpandAdapter people = choice.mDataAdapter;
        List<Integer> rows = new ArrayList<>();
        // Only person rows are collected, and the test needs at least two, which the payer's two
        // partners give.
        for (int i = 0; i < people.getItemCount(); i++) if (people.getItemViewType(i) == CommentExpandAdapter.TYPE_PERSON) rows.add(i);
        CommentExpandAdapter.ViewHolder holder = people.createViewHolder(choice.findViewById(R.id.list), CommentExpandAdapter.TYPE_PERSON);
        CheckBox box = holder.itemView.findViewById(R.id.checkBox);
        people.bindViewHolder(holder, rows.get(0));
        // Checking row 0 adds that person to ids; rebinding the same holder for row 1 must clear
        // the box, and binding row 0 again restores it from ids, with a single entry.
        box.setChecked(true);
        people.bindViewHolder(holder, rows.get(1));
        assertFalse(box.isChecked());
        people.bindViewHolder(holder, rows.get(0));
        assertTrue(box.isChecked());
        assertEquals(1, CommentExpandAdapter.ids.size());
        InviteActivity.editMode = false;
        CommentExpandAdapter.ids.clear();
    }

    private static void tapRow(View list, String text) {
        // AdapterView rows are built through the adapter, so rows that are off screen can still be
        // found; the first matching row is clicked and the requests are settled.
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            for (int i = 0; i < adapterView.getAdapter().getCount(); i++) {
                View row = adapterView.getAdapter().getView(i, null, (ViewGroup) list);
                if (holds(row, text)) {
                    adapterView.performItemClick(row, i, i);
                    Backend.settle();
                    return;
                }
            }
        } else {
            // Other lists are scanned by their laid-out children, so only rows on screen can
            // match.
            ViewGroup group = (ViewGroup) list;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    App.click(group.getChildAt(i));
                    return;
                }
            }
        }
        // With no match, the test fails and names the missing text.
        throw new AssertionError("no row " + text);
    }

    private static boolean holds(View view, String text) {
        // A non-null result from Deals.withText counts as a match.
        return Deals.withText(view, text) != null;
    }
}

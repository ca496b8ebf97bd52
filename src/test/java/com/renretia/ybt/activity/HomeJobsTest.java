/*
 * Robolectric tests that drive HomeActivity against the in-process server behind App.store() and
 * check the tab bar, the message feed and its threads, the version and advert dialogs, the "my"
 * page and the scan and withdraw menus. Each test logs a user in, puts the starting tab in the
 * static HomeActivity.mIndex, and only then opens the screen. It then taps views and asserts on
 * fragments, adapter data, dialogs and the intents the app starts. Backend.settle() follows every
 * action that reaches the server, before any assertion. The static YuEEvent observers,
 * MyApplication.isOpen and HomeFragment.list are shared across tests, so reset() runs on both
 * sides of each test.
 */
package com.renretia.ybt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.SwipeMenuAdapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.fragment.FourFragmet;
import com.renretia.ybt.fragment.HomeFragment;
import com.renretia.ybt.fragment.MyFragment;
import com.renretia.ybt.fragment.OpenFragment;
import com.renretia.ybt.fragment.PartnerListFragment;
import com.renretia.ybt.model.HomeMsg;
import com.renretia.ybt.view.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Card;
import server.Message;
import server.Reply;
import server.User;

/** Issue 8: the home tabs, the message feed and threads, the version check and advert, the "my" page. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /** Home screens of other tests stay alive and would still hear "update"; no advert unless asked for. */
    @Before
    @After
    public void reset() {
        YuEEvent.getClassEvent().deleteObservers();
        // With isOpen false no advert appears; the tests that want one set it to true just before
        // opening home.
        MyApplication.isOpen = false;
    }

    @Test
    public void tabsSwitchFragmentsWithTheSelectedIconAndText() {
        HomeActivity home = home(App.newUser("abc123"), 0);
        Class<?>[] pages = {HomeFragment.class, PartnerListFragment.class, OpenFragment.class, FourFragmet.class, MyFragment.class};
        int[] icons = {R.drawable.homepageicons, R.drawable.partnericon, R.drawable.publicly_agreed_select,
                R.drawable.conventionicon, R.drawable.myicon};
        int[] selected = {R.drawable.homepageicons_selected, R.drawable.partnericon_selected,
                R.drawable.publicly_agreed_selected, R.drawable.conventionicon_selected, R.drawable.myicon_selected};
        // The order visits every tab, goes back to 0 and revisits 3, so the check also covers a
        // page shown a second time, which must still be the only visible page fragment.
        for (int tab : new int[]{1, 2, 3, 4, 0, 3}) {
            App.click(tabs(home).getChildAt(tab));
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only visible fragments of the five page classes count; any other fragment the
                // manager holds is ignored.
                if (f.isVisible() && Arrays.asList(pages).contains(f.getClass())) shown.add(f.getClass());
            }
            assertEquals(Arrays.<Class<?>>asList(pages[tab]), shown);
            // Every item is checked on each pass. After a tap on tab 3, item 3 must be checked,
            // #2fb4e7, with conventionicon_selected, and item 0 unchecked, #4e4e4e, with
            // homepageicons.
            for (int i = 0; i < 5; i++) {
                CheckedTextView item = tabs(home).getChildAt(i).findViewById(R.id.bar_item_name);
                assertEquals(i == tab, item.isChecked());
                assertEquals(Color.parseColor(i == tab ? "#2fb4e7" : "#4e4e4e"), item.getCurrentTextColor());
                // Index 1 of getCompoundDrawables() is the top drawable (left, top, right,
                // bottom), which holds the tab icon.
                assertEquals(i == tab ? selected[i] : icons[i], shadowOf(item.getCompoundDrawables()[1]).getCreatedFromResId());
            }
        }
        // Tab 3: the payer / receiver switch turns its pager and the pager turns the switch.
        ViewPager pager = home.findViewById(R.id.yd_vp);
        // The link is tested both ways: the radio button moves the pager to page 1, and a pager
        // move back to 0 must check rd_first.
        App.click(home, R.id.rd_zn);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(home.<RadioButton>findViewById(R.id.rd_first).isChecked());
    }

    @Test
    public void recreatedHomeTakesBackItsTabsAndTheOpenTabShowsItsList() {
        App.loginAs(App.newUser("abc123"));
        // mIndex is set before the build, so the activity first comes up on tab 2.
        HomeActivity.mIndex = 2;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Backend.settle();
        home.recreate(); // e.g. the phone turned
        Backend.settle();
        Fragment open = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) if (f instanceof OpenFragment) open = f;
        // After recreation the OpenFragment found last must still have exactly one child view in
        // its pager.
        assertEquals(1, open.getView().<ViewPager>findViewById(R.id.pager).getChildCount());
        App.click(tabs(home.get()).getChildAt(0));
        List<String> pages = new ArrayList<>();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof OpenFragment) {
                pages.add(f.getClass().getSimpleName() + (f.isVisible() ? " shown" : " hidden"));
            }
        }
        // Both fragments stay in the manager after the switch; OpenFragment, added first, is
        // hidden rather than removed.
        assertEquals("[OpenFragment hidden, HomeFragment shown]", pages.toString());
    }

    @Test
    public void feedShowsThreadsUnreadUntilOpenedAndDeletesThem() {
        User me = App.newUser("abc123");
        User first = App.newUser("abc123");
        User second = App.newUser("abc123");
        // The arguments are the receiver, the title, the kind, the content and extra data; the two
        // partner requests share one title and are expected to show as a single row.
        Message transfer = App.store().message(me.id, "转账通知", "2", "50.00", null);
        App.store().message(me.id, "伙伴申请", "1", "申请成为您的伙伴", Reply.map("uid", first.id));
        Message latest = App.store().message(me.id, "伙伴申请", "1", "也申请成为您的伙伴", Reply.map("uid", second.id));
        HomeActivity home = home(me, 0);

        // One row per thread, newest first, showing its latest message; both unread.
        assertEquals(Arrays.asList("伙伴申请", "转账通知"), titles());
        // The row of the two-message thread shows the content of the later one.
        assertEquals("也申请成为您的伙伴", feed().getDataList().get(0).getContent());
        assertEquals(View.VISIBLE, feedRow(0).findViewById(R.id.iv_read).getVisibility());
        // The list banner opens its page.
        assertEquals("资金先托管，完成后一键放款", App.text(home, R.id.tv_adv));
        // The tap goes to the banner's parent view, not to the text view itself.
        App.click((View) home.findViewById(R.id.tv_adv).getParent());
        assertEquals(App.store().base + "static/advert.html", started(WebViewActivity.class).getStringExtra("url"));

        // Opening a row marks it read and shows its thread, oldest first; a row leads where its kind says.
        App.click(feedRow(0).findViewById(R.id.swipe_content));
        // Only the opened row turns read; the transfer row below keeps its unread mark.
        assertEquals(View.GONE, feedRow(0).findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, feedRow(1).findViewById(R.id.iv_read).getVisibility());
        Intent open = started(MsgDetailsActivity.class);
        assertEquals(latest.id, open.getStringExtra("mid"));
        MsgDetailsActivity thread = App.open(MsgDetailsActivity.class, open);
        assertEquals("伙伴申请", App.text(thread, R.id.tv_header));
        RecyclerView.Adapter<?> messages = inner(thread);
        assertEquals(2, messages.getItemCount());
        // The thread lists oldest first, so row 0 is the request carrying first.id, and that id is
        // what the partner page receives.
        App.click(row(thread, messages, 0).findViewById(R.id.tv_content));
        assertEquals(first.id, started(PartnerDetailActivity.class).getStringExtra("id"));
        MsgDetailsActivity transfers = App.open(MsgDetailsActivity.class,
                new Intent(App.context(), MsgDetailsActivity.class).putExtra("mid", transfer.id).putExtra("title", "转账通知"));
        // The amount "50.00" is shown with a leading ￥.
        assertEquals("￥50.00", ((TextView) row(transfers, inner(transfers), 0).findViewById(R.id.tv_sum)).getText().toString());

        // Swipe and delete: gone from the server and from the list.
        App.click(feedRow(1).findViewById(R.id.btnDelete));
        assertEquals("删除成功", App.toast());
        assertEquals(Arrays.asList("伙伴申请"), titles());
        // Every message of the transfer thread is gone from the store, not only the visible row.
        for (Message m : App.store().messages) assertFalse(m.thread.equals(transfer.thread));
    }

    @Test
    public void feedPagesFromTheTopAfterARefreshAndDeletesTheRowTappedAfterLoadMore() {
        // No messages: the empty view.
        HomeActivity empty = home(App.newUser("abc123"), 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.error_view).getVisibility());
        assertEquals("还没有内容", App.text(empty, R.id.tv_content));

        User me = App.newUser("abc123");
        // Nine messages, inserted oldest first; the feed shows newest first.
        for (int i = 1; i <= 9; i++) App.store().message(me.id, "通知" + i, "4", "内容" + i, null);
        home(me, 0);
        List<String> all = Arrays.asList("通知9", "通知8", "通知7", "通知6", "通知5", "通知4", "通知3", "通知2", "通知1");
        // A page holds six rows, so nine messages give a first page of six and a second of three.
        assertEquals(all.subList(0, 6), titles());
        loadMore();
        assertEquals(all, titles());
        loadMore();
        // A load-more past the last page leaves the list as it is, with no repeated rows.
        assertEquals(all, titles());
        // A refresh starts again at page 0, so the next load-more asks for page 1, not page 3.
        HomeFragment.list.refresh();
        Backend.settle();
        assertEquals(all.subList(0, 6), titles());
        loadMore();
        assertEquals(all, titles());

        // After load-more, the delete takes the tapped row (通知8), not the same position of the last page.
        App.click(feedRow(1).findViewById(R.id.btnDelete));
        List<String> left = new ArrayList<>();
        for (Message m : App.store().messages) if (m.uid.equals(me.id)) left.add(m.title);
        // The store keeps insertion order, so what is left reads oldest first with only 通知8
        // missing.
        assertEquals(Arrays.asList("通知1", "通知2", "通知3", "通知4", "通知5", "通知6", "通知7", "通知9"), left);
        // After the delete the feed reloads from page 0: six rows, 通知9 to 通知3.
        assertEquals(Arrays.asList("通知9", "通知7", "通知6", "通知5", "通知4", "通知3"), titles());
        loadMore();
        assertEquals(Arrays.asList("通知9", "通知7", "通知6", "通知5", "通知4", "通知3", "通知2", "通知1"), titles());

        // A refresh or load-more that fails on a lost network ends its indicator and gives its page
        // back: both work again once online.
        App.offline(() -> HomeFragment.list.refresh());
        App.store().message(me.id, "通知10", "4", "内容10", null);
        HomeFragment.list.refresh();
        Backend.settle();
        List<String> now = Arrays.asList("通知10", "通知9", "通知7", "通知6", "通知5", "通知4", "通知3", "通知2", "通知1");
        assertEquals(now.subList(0, 6), titles());
        // The failed load-more must give its page back, so the next online load-more fetches the
        // second page and not the one after.
        App.offline(HomeJobsTest::loadMore);
        loadMore();
        assertEquals(now, titles());
    }

    @Test
    public void versionCheckComesFirstThenTheAdvertOncePerRun() {
        User me = App.newUser("abc123");
        // Current version: no update dialog; the advert shows and opens its page.
        MyApplication.isOpen = true;
        home(me, 0);
        // Only the advert is shown, so no update dialog came before it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog advert = ShadowDialog.getLatestDialog();
        assertTrue(advert instanceof CustomDialog && advert.isShowing());
        App.click(advert.findViewById(R.id.content));
        assertEquals(App.store().base + "static/advert.html", started(WebViewActivity.class).getStringExtra("url"));
        // Not again in this run.
        home(me, 0);
        // isOpen is not set again here, and the count stays at one, so no second advert appears.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // An older version: the update dialog first; the advert only once it is put off.
        MyApplication.isOpen = true;
        // The installed version name is lowered so that the check reports an update.
        version("0.9");
        home(me, 0);
        Dialog update = ShadowDialog.getLatestDialog();
        assertFalse(update instanceof CustomDialog);
        assertTrue(shadowOf(update).isCancelable());
        // Cancelling the update dialog is what lets the advert follow it.
        update.cancel();
        Backend.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // Below the oldest supported version the update is forced.
        MyApplication.isOpen = true;
        version("0.8");
        home(me, 0);
        // With "0.8" the latest dialog is still the update dialog, and it cannot be cancelled; no
        // advert follows.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void myPageShowsTheBalanceRefreshesOnUpdateAndOpensItsRows() {
        User me = App.newUser("abc123");
        me.balance = new BigDecimal("1234.5");
        me.freeze = new BigDecimal("100");
        HomeActivity home = home(me, 4);
        // The balance 1234.5 and the frozen 100 are both shown with two decimals.
        assertEquals("1234.50", App.text(home, R.id.tv_balance));
        assertEquals("100.00", App.text(home, R.id.tv_lock_money));
        assertFalse(App.text(home, R.id.tv_rate).contains("每日万元收益"));
        me.balance = new BigDecimal("34.5");
        // Only the balance changes on the user; the new "34.50" can come only from the reload that
        // "update" triggers.
        YuEEvent.setMessage("update");
        Backend.settle();
        assertEquals("34.50", App.text(home, R.id.tv_balance));

        int[] rows = {R.id.rl_zhiJie_pay, R.id.ll_chongZhi, R.id.rl_my_baseInfo, R.id.rl_my_companyInfo, R.id.rl_my_exchange,
                R.id.rl_my_consult, R.id.rl_my_account, R.id.rl_my_customer, R.id.rl_my_set};
        Class<?>[] screens = {ChoiceActivity.class, ChongZhiActivity.class, BaseInfoActivity.class, CompanyInfoActivity.class,
                ExchangeHistoryActivity.class, ConsultManagerActivity.class, AccountSafeActivity.class,
                ContactCustomerActivity.class, SetActivity.class};
        // rows and screens pair up by index. started() takes each started intent off the queue, so
        // each tap must start exactly its own screen.
        for (int i = 0; i < rows.length; i++) {
            App.click(home, rows[i]);
            started(screens[i]);
        }

        // A home screen that is gone no longer listens for "update".
        ActivityController<HomeActivity> gone = Robolectric.buildActivity(HomeActivity.class).setup();
        Backend.settle();
        // This part has no assertion: it passes when "update" after destroy throws nothing.
        gone.pause().stop().destroy();
        YuEEvent.setMessage("update");
        Backend.settle();

        // Nor does a balance still on its way when the page goes (the server answers only after).
        ActivityController<HomeActivity> left = Robolectric.buildActivity(HomeActivity.class).setup();
        Backend.settle();
        // The store is held locked while "update" is sent and the page destroyed, so the balance
        // request cannot be answered until the page is gone; the settle below then delivers that
        // late reply.
        synchronized (App.store()) {
            YuEEvent.setMessage("update");
            left.pause().stop().destroy();
        }
        Backend.settle();
    }

    @Test
    public void scanFromTheMenuAsksForTheCameraThenOpensTheScanner() {
        HomeActivity home = home(App.newUser("abc123"), 0);
        App.click(home, R.id.iv_plus);
        App.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_scan));
        // The request must name the camera permission first, before the scanner opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is recorded on the shadow application, and the result is handed to the
        // activity by hand with the request code it asked with.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        App.next(ScanActivity.class);
    }

    @Test
    public void withdrawGoesToCardBindingUntilACardIsBound() {
        User me = App.newUser("abc123");
        HomeActivity home = home(me, 4);
        App.click(home, R.id.ll_tiXian);
        // With no card bound, the "my" page withdraw row opens card management with type "1", and
        // the plus-menu take opens card binding.
        assertEquals("1", started(BanckManageActivity.class).getStringExtra("type"));
        App.click(tabs(home).getChildAt(0));
        menuTake(home);
        started(BindingBankCarActivity.class);

        // Adding a card straight to the user's list is enough for both withdraw paths to open
        // TiXianActivity from now on.
        me.cards.add(new Card(App.store().newId(), "招商银行", "", "6225880112345678", "张三", "110101199001011234", me.mobile));
        menuTake(home);
        started(TiXianActivity.class);
        App.click(tabs(home).getChildAt(4));
        App.click(home, R.id.ll_tiXian);
        started(TiXianActivity.class);
    }

    private static HomeActivity home(User user, int tab) {
        App.loginAs(user);
        // mIndex is static and is read when the activity is created, so it must be set before
        // App.open.
        HomeActivity.mIndex = tab;
        return App.open(HomeActivity.class);
    }

    private static ViewGroup tabs(HomeActivity home) {
        // Child 1 of tab_widget holds the five tab items in order, home first.
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(1);
    }

    private static void menuTake(HomeActivity home) {
        App.click(home, R.id.iv_plus);
        App.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_take));
    }

    private static void version(String name) {
        // The shadow package info is changed in place, so the app's version check reads this name.
        shadowOf(App.context().getPackageManager()).getInternalMutablePackageInfo(App.context().getPackageName()).versionName = name;
    }

    /** The home feed's rows as the fragment holds them. */
    private static SwipeMenuAdapter feed() {
        // HomeFragment.list is static and belongs to the home screen opened last; its adapter
        // wraps the SwipeMenuAdapter that holds the rows.
        return (SwipeMenuAdapter) ((LRecyclerViewAdapter) HomeFragment.list.getAdapter()).getInnerAdapter();
    }

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (HomeMsg.DataBean.MessageBean row : feed().getDataList()) titles.add(row.getTitle());
        return titles;
    }

    private static View feedRow(int position) {
        // The row is drawn from the adapter data, so it can be checked whether or not the list has
        // laid it out.
        return bind(HomeFragment.list, feed(), position);
    }

    /** Scrolls the feed to its end, which asks for the next page. */
    private static void loadMore() {
        // Going back to the top first gives the next scroll a distance to travel. Each call then
        // reaches the end again even if the list was already there.
        HomeFragment.list.scrollToPosition(0);
        Backend.settle();
        // 100000 pixels is far more than the feed's height, so the scroll always ends at the last
        // row.
        HomeFragment.list.scrollBy(0, 100000);
        Backend.settle();
    }

    private static RecyclerView.Adapter<?> inner(MsgDetailsActivity activity) {
        return ((LRecyclerViewAdapter) activity.<LRecyclerView>findViewById(R.id.list).getAdapter()).getInnerAdapter();
    }

    private static View row(MsgDetailsActivity activity, RecyclerView.Adapter<?> adapter, int position) {
        return bind(activity.<LRecyclerView>findViewById(R.id.list), adapter, position);
    }

    /** A row drawn by the adapter's own view holder and binding. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bind(RecyclerView list, RecyclerView.Adapter adapter, int position) {
        // A fresh holder of the position's view type is made and bound, the same path the list
        // takes when it shows a row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The screen the app just started, which must be of this class. */
    private static Intent started(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent fails as a class mismatch against null instead of throwing a
        // NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }
}

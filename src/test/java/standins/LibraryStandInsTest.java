package standins;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gxz.PagerSlidingTabStrip;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import pub.devrel.easypermissions.EasyPermissions;

import static org.robolectric.Shadows.shadowOf;

/**
 * The library stand-ins under stubs/libs do their work: the list refreshes, loads more, shows its
 * empty view and reports row clicks; dialogs, pickers, banner, tabs and the update check call back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class LibraryStandInsTest {
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<String> data = new ArrayList<>();
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
            TextView tv = new TextView(p.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
            return new RecyclerView.ViewHolder(tv) {};
        }
        public void onBindViewHolder(RecyclerView.ViewHolder h, int pos) { ((TextView) h.itemView).setText(data.get(pos)); }
        public int getItemCount() { return data.size(); }
    }

    int refreshes, loads, clicked = -1;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lrecyclerview() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        final LRecyclerView list = new LRecyclerView(a);
        TextView empty = new TextView(a);
        empty.setVisibility(View.GONE);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        root.addView(empty);
        a.setContentView(root);
        final Rows rows = new Rows();
        LRecyclerViewAdapter wrap = new LRecyclerViewAdapter(rows);
        list.setAdapter(wrap);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setRefreshProgressStyle(22);
        list.setHeaderViewColor(android.R.color.white, android.R.color.black, android.R.color.white);
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");
        list.setOnRefreshListener(new OnRefreshListener() { public void onRefresh() { refreshes++; } });
        list.setOnLoadMoreListener(new OnLoadMoreListener() { public void onLoadMore() { loads++; } });
        wrap.setOnItemClickListener(new OnItemClickListener() { public void onItemClick(View v, int p) { clicked = p; } });
        TextView header = new TextView(a);
        header.setText("HEADER");
        wrap.addHeaderView(header);
        list.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        list.refresh();
        assertEquals(1, refreshes);
        list.refresh();
        assertEquals(1, refreshes);
        for (int i = 0; i < 30; i++) rows.data.add("row " + i);
        rows.notifyDataSetChanged();
        list.refreshComplete(10);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(33, wrap.getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        idle();
        // child 0 is the refresh header, 1 the header view, 2 row 0
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(2);
        assertEquals("row 0", ((TextView) h.itemView).getText().toString());
        assertEquals("HEADER", ((TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0)).getText());
        h.itemView.performClick();
        assertEquals(0, clicked);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(3, clicked);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(1, loads);
        list.scrollBy(0, 100000);
        assertEquals(1, loads);
        list.refreshComplete(10);
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        assertEquals(2, loads);
        list.setNoMore(true);
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        assertEquals(2, loads);
        // removal forwarded
        rows.data.remove(0);
        rows.notifyItemRemoved(0);
        assertEquals(32, wrap.getItemCount());
        wrap.removeHeaderView();
        assertEquals(31, wrap.getItemCount());
        // pull gesture at top
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y < 700; y += 30) list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        assertEquals(2, refreshes);
        rows.data.clear();
        rows.notifyDataSetChanged();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    int btn = -1, item = -1, opt = -1, banner = -1, loaded;
    Date picked;
    String noNew; UpdateAppBean cancelled;

    @Test
    public void dialogsAndPickers() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final NormalDialog d = new NormalDialog(a);
        d.content("是否确定取消支付").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
        d.setOnBtnClickL(new OnBtnClickL() { public void onBtnClick() { btn = 0; d.dismiss(); } },
                new OnBtnClickL() { public void onBtnClick() { btn = 1; } });
        assertTrue(d.isShowing());
        List<TextView> tvs = texts(d.getWindow().getDecorView());
        find(tvs, "确定").performClick();
        assertEquals(1, btn);
        find(tvs, "取消").performClick();
        assertEquals(0, btn);
        assertFalse(d.isShowing());

        NormalDialog d2 = new NormalDialog(a);
        d2.content("尚未设置支付密码?").style(NormalDialog.STYLE_ONE).btnText("暂不设置", "前去设置").btnNum(2).show();
        find(texts(d2.getWindow().getDecorView()), "暂不设置").performClick();
        assertFalse(d2.isShowing());

        final ActionSheetDialog s = new ActionSheetDialog(a, new String[]{"a", "b", "c"}, null);
        s.isTitleShow(false).show();
        s.setOnOperItemClickL(new OnOperItemClickL() { public void onOperItemClick(android.widget.AdapterView<?> p, View v, int pos, long id) { item = pos; s.dismiss(); } });
        ListView lv = findList(s.getWindow().getDecorView());
        lv.performItemClick(null, 2, 2);
        assertEquals(2, item);
        assertFalse(s.isShowing());

        List<String> items = new ArrayList<>(Arrays.asList("平均", "自定义"));
        OptionsPickerView pv = new OptionsPickerBuilder(a, new OnOptionsSelectListener() {
            public void onOptionsSelect(int o1, int o2, int o3, View v) { opt = o1; } }).setCyclic(false, false, false).build();
        pv.setPicker(items);
        pv.setSelectOptions(1);
        pv.show();
        Dialog pd = ShadowDialog.getLatestDialog();
        find(texts(pd.getWindow().getDecorView()), "确定").performClick();
        assertEquals(1, opt);
        assertFalse(pd.isShowing());

        Calendar start = Calendar.getInstance();
        start.set(2030, 4, 6, 16, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2050, 11, 31, 23, 0, 0);
        new TimePickerBuilder(a, new OnTimeSelectListener() { public void onTimeSelect(Date date, View v) { picked = date; } })
                .setType(new boolean[]{true, true, true, true, false, false}).setCancelText("取消").setSubmitText("确定")
                .setTitleSize(20).setTitleText("请选择放款时间").setOutSideCancelable(false).isCyclic(true)
                .setDate(start).setRangDate(start, end).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).build().show();
        Dialog td = ShadowDialog.getLatestDialog();
        find(texts(td.getWindow().getDecorView()), "确定").performClick();
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start.getTime()).substring(0, 13) + ":00:00",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(picked));

        Banner b = new Banner(a);
        a.setContentView(b, new ViewGroup.LayoutParams(-1, 300));
        b.setImageLoader(new ImageLoader() { public void displayImage(android.content.Context c, Object p, ImageView iv) { loaded++; } });
        b.setImages(Arrays.asList("u1", "u2"));
        b.start();
        b.setOnBannerListener(new OnBannerListener() { public void OnBannerClick(int position) { banner = position; } });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded >= 1);
        ViewPager vp = (ViewPager) b.getChildAt(0);
        vp.getChildAt(0).performClick();
        assertEquals(0, banner);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertEquals(1, vp.getCurrentItem());

        // tabs
        LinearLayout box = new LinearLayout(a);
        PagerSlidingTabStrip tabs = new PagerSlidingTabStrip(a);
        ViewPager pager = new ViewPager(a);
        pager.setId(View.generateViewId());
        box.addView(tabs); box.addView(pager);
        a.setContentView(box);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 2; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public CharSequence getPageTitle(int p) { return "T" + p; }
            public Object instantiateItem(ViewGroup c, int p) { View v = new View(c.getContext()); c.addView(v); return v; }
            public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
        });
        tabs.setViewPager(pager); tabs.setFadeEnabled(false); tabs.setZoomMax(0);
        find(texts(tabs), "T1").performClick();
        assertEquals(1, pager.getCurrentItem());

        // update
        Map<String, String> params = new java.util.HashMap<>();
        params.put("type", "2");
        final String[] got = new String[1];
        UpdateAppManager m = new UpdateAppManager.Builder().setActivity(a).setHttpManager(new HttpManager() {
            public void asyncGet(String url, Map<String, String> p, Callback cb) { got[0] = url + p; cb.onResponse("{yes}"); }
            public void asyncPost(String url, Map<String, String> p, Callback cb) { fail(); }
        }).setUpdateUrl("http://x/v").setPost(false).setParams(params).setThemeColor(0xffffac5d)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() { public void onUpdateNotifyDialogCancel(UpdateAppBean u) { cancelled = u; } })
                .build();
        m.checkNewApp(new UpdateCallback() {
            protected UpdateAppBean parseJson(String json) { return new UpdateAppBean().setUpdate("Yes").setNewVersion("2.0").setApkFileUrl("http://x/a.apk").setUpdateLog("log").setTargetSize("5M").setConstraint(false); }
            protected void hasNewApp(UpdateAppBean u, UpdateAppManager mm) { mm.showDialogFragment(); }
            public void noNewApp(String e) { noNew = e; }
        });
        assertEquals("http://x/v{type=2}", got[0]);
        Dialog ud = ShadowDialog.getLatestDialog();
        assertTrue(ud.isShowing());
        find(texts(ud.getWindow().getDecorView()), "以后再说").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cancelled);
        m.checkNewApp(new UpdateCallback() {
            protected UpdateAppBean parseJson(String json) { return new UpdateAppBean().setUpdate("No"); }
            public void noNewApp(String e) { noNew = e; }
        });
        assertEquals("没有新版本", noNew);

        // permissions / jpush / alipay
        final List<String> g = new ArrayList<>(), dn = new ArrayList<>();
        EasyPermissions.onRequestPermissionsResult(0, new String[]{"p1", "p2"}, new int[]{0, -1}, new EasyPermissions.PermissionCallbacks() {
            public void onPermissionsGranted(int rc, List<String> p) { g.addAll(p); }
            public void onPermissionsDenied(int rc, List<String> p) { dn.addAll(p); }
        });
        assertEquals(Arrays.asList("p1"), g);
        assertEquals(Arrays.asList("p2"), dn);
        assertFalse(EasyPermissions.hasPermissions(a, android.Manifest.permission.CAMERA));
        EasyPermissions.requestPermissions(a, "相机", 0, android.Manifest.permission.CAMERA);
        assertEquals("", JPushInterface.getRegistrationID(a));
        JPushInterface.setDebugMode(true);
        JPushInterface.init(a);
        String id = JPushInterface.getRegistrationID(a);
        assertEquals(19, id.length());
        JPushInterface.init(a);
        assertEquals(id, JPushInterface.getRegistrationID(a));
        assertEquals("6001", new com.alipay.sdk.app.PayTask(a).payV2("x", true).get("resultStatus"));
    }

    static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static TextView find(List<TextView> tvs, String s) {
        for (TextView t : tvs) if (s.contentEquals(t.getText())) return t;
        throw new AssertionError("no " + s);
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { ListView l = findList(((ViewGroup) v).getChildAt(i)); if (l != null) return l; }
        return null;
    }
}

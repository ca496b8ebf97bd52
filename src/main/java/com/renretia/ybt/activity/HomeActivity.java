/*
 * Main screen that shows one of five fragments in center_layout under a custom tab bar. It
 * switches tabs by hiding every created fragment, then showing or adding the chosen one. The
 * selected tab index is static, so a new instance and every onResume reopen the last tab. On
 * creation it takes back fragments the manager restored, then queries the server with the stored
 * token and stores "pass" = "1" when the reply's data status is "1". Back must be pressed twice
 * within about three seconds to exit the app.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.AppManager;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.fragment.FourFragmet;
import com.renretia.ybt.fragment.HomeFragment;
import com.renretia.ybt.fragment.MyFragment;
import com.renretia.ybt.fragment.OpenFragment;
import com.renretia.ybt.fragment.PartnerListFragment;
import com.renretia.ybt.model.MoRenPhoneModel;
import com.renretia.ybt.util.SPUtils;
import com.renretia.ybt.view.CoustomTabWidget;

public class HomeActivity extends BaseActivity implements CoustomTabWidget.OnTabSelectedListener {

    private CoustomTabWidget mTabWidget;
    private FragmentManager mFragmentManager;

    private HomeFragment homeFragment;
    private PartnerListFragment partnerListFragment;
    private OpenFragment openFragment;
    private FourFragmet fourFragment;
    private MyFragment myFragment;
    /**
     * Static, so it survives this activity being destroyed and recreated; in this class only
     * onTabSelected writes it.
     */
    public static int mIndex = 0;//记录当前的页面

    /**
     * Set by the first back press and cleared by a background thread 3000 ms later; a back press
     * while it is true exits.
     */
    private boolean isExit = false;
    // 用于判断页面是否压入后台
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mTabWidget = findViewById(R.id.tab_widget);
        // Draws the tab bar with the remembered index before any fragment is shown; onResume does
        // the actual fragment switch.
        mTabWidget.setTabsDisplay(this, mIndex);
        mTabWidget.setOnTabSelectedListener(this);

        mFragmentManager = getSupportFragmentManager();
        // When recreated, the fragment manager has restored the tabs' fragments: take them back
        // instead of adding new ones.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof PartnerListFragment) partnerListFragment = (PartnerListFragment) fragment;
            if (fragment instanceof OpenFragment) openFragment = (OpenFragment) fragment;
            if (fragment instanceof FourFragmet) fourFragment = (FourFragmet) fragment;
            if (fragment instanceof MyFragment) myFragment = (MyFragment) fragment;
        }
        Log.d("yant","onCreate执行了");
        // The request is started from a separate thread; its result only affects the stored "pass"
        // flag.
        new Thread(new Runnable() {
            @Override
            public void run() {
                isSetPW();
            }
        }).start();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("yant","onRestart执行了");
    }

    @Override
    protected void onResume() {
        // Set before super.onResume and cleared in onPause, so the static flag tracks whether this
        // screen is in the foreground.
        isForeground = true;
        super.onResume();
        // Runs on every resume, including the first, so the first visible tab's fragment is added
        // here rather than in onCreate.
        onTabSelected(mIndex);//加载当前页面的fragment
        Log.d("yant","onResume执行了");
        MyApplication.isClose = false;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        Log.d("yant","onPause执行了");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("yant","onDestroy执行了");
    }

    @Override
    public void onTabSelected(int index) {
        mIndex = index;
        // Every call hides all existing fragments first, so after commit at most the selected one
        // is visible.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // Fragments are created lazily on first selection and kept afterwards; a
                // reselected one is shown rather than recreated, so it keeps its state.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.center_layout, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (partnerListFragment == null) {
                    partnerListFragment = new PartnerListFragment();
                    transaction.add(R.id.center_layout, partnerListFragment);
                } else {
                    transaction.show(partnerListFragment);
                    // The partner list and My tabs reload data each time they are shown again;
                    // when first added, no initData call is made here.
                    partnerListFragment.initData();
                }
                break;
            case 2:
                if (openFragment == null) {
                    openFragment = new OpenFragment();
                    transaction.add(R.id.center_layout, openFragment);
                } else {
                    transaction.show(openFragment);
                }
                break;
            case 3:
                if (fourFragment == null) {
                    fourFragment = new FourFragmet();
                    transaction.add(R.id.center_layout, fourFragment);
                } else {
                    transaction.show(fourFragment);
                }
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.center_layout, myFragment);
                } else {
                    transaction.show(myFragment);
                    myFragment.initData();
                }
                break;
        }
        mTabWidget.setTabsDisplay(this, index);
        // commitAllowingStateLoss lets this run even after state has been saved, at the risk of
        // the change being lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments already created are hidden; a null slot means that tab has not been opened in
     * this instance.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (partnerListFragment != null) {
            transaction.hide(partnerListFragment);

        }
        if (openFragment != null) {
            transaction.hide(openFragment);

        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);

        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first press consumes the key and shows a toast; a second press within 3000 ms calls
        // AppManager.AppExit and then also passes the event to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                showToast("再按一次返回键退出");
                isExit = true;
                new Thread() {
                    @Override
                    public void run() {
                        SystemClock.sleep(3000);
                        isExit = false;
                    }
                }.start();
                return true;
            } else {
                AppManager.AppExit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only ever writes the flag; a non-200 reply, a null body or a data status other than "1"
     * leaves any earlier stored value unchanged.
     */
    private void isSetPW() {
        OkGo.<MoRenPhoneModel>get("https://api.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new JsonCallback<MoRenPhoneModel>() {
                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                if (response.body().getData() != null && response.body().getData().getStatus().equals("1")) {
                                    SPUtils.put(HomeActivity.this, "pass", "1");
                                }
                            }
                        }
                    }
                });
    }
}

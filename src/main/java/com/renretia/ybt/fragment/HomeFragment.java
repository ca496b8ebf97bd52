/*
 * Runs the home screen: a collapsing app bar whose toolbars fade and swap as it scrolls, and a
 * pull-to-refresh list of paged messages with a header banner and swipe-to-delete. On creation the
 * list is wired to refresh from page 0 and load later pages on demand, and a version check then
 * runs. The advert popup is requested only after that check reports no new version or its dialog
 * is cancelled. A deletion or an "update" event from YuEEvent reloads page 0. Top-bar and
 * popup-menu buttons open other screens, and scanning first asks for camera permission.
 */
package com.renretia.ybt.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.BindingBankCarActivity;
import com.renretia.ybt.activity.ChoiceActivity;
import com.renretia.ybt.activity.InviteActivity;
import com.renretia.ybt.activity.ReleaseArgeeActivity;
import com.renretia.ybt.activity.ScanActivity;
import com.renretia.ybt.activity.SearchActivity;
import com.renretia.ybt.activity.SearchUserActivity;
import com.renretia.ybt.activity.TiXianActivity;
import com.renretia.ybt.activity.WebViewActivity;
import com.renretia.ybt.activity.YdActivity;
import com.renretia.ybt.adapter.SwipeMenuAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.AdvertModel2;
import com.renretia.ybt.model.AppResponse;
import com.renretia.ybt.model.BankCardManagerModel;
import com.renretia.ybt.model.HomeMsg;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.Des3;
import com.renretia.ybt.util.OkGoUpdateHttpUtil;
import com.renretia.ybt.util.Util;
import com.renretia.ybt.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Listens for three things: the app bar's scroll offset to drive the toolbar masks, camera
 * permission results through EasyPermissions, and YuEEvent notifications as an Observer.
 */
public class HomeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, EasyPermissions.PermissionCallbacks, Observer {

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;

    View include_toolbar_search;
    View include_toolbar_small;

    @BindView(R.id.abl_bar)
    AppBarLayout ablBar;
    @BindView(R.id.scan)
    LinearLayout scan;
    @BindView(R.id.start)
    LinearLayout start;
    @BindView(R.id.pay)
    LinearLayout pay;
    @BindView(R.id.v_title_big_mask)
    View vTitleBigMask;
    View error_view;
    RelativeLayout rl_refresh;
    ImageView iv_logo;
    ImageView iv_adv;
    ImageView iv_content;
    TextView tv_content;
    TextView tv_adv;

    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.v_toolbar_search_mask)
    View vToolbarSearchMask;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.v_toolbar_small_mask)
    View vToolbarSmallMask;
    @BindView(R.id.iv_scan_small)
    ImageView ivScanSmall;
    @BindView(R.id.iv_start_small)
    ImageView ivStartSmall;
    @BindView(R.id.iv_pay_small)
    ImageView ivPaySmall;
    @BindView(R.id.iv_search_small)
    ImageView ivSearchSmall;

    CustomPopWindow popWindow;

    /**
     * Static, so the list view is shared by every instance of this fragment, and code outside it
     * can reach it while a view exists.
     */
    public static LRecyclerView list;
    /**
     * Passed to refreshComplete after every load or error to end the refresh or load-more
     * indicator.
     */
    private static final int REQUEST_COUNT = 6;
    View header = null;

    /**
     * Points at the most recently received page of messages. Each successful load replaces the
     * reference, so it never holds more than one page; the adapter keeps the full list.
     */
    List<HomeMsg.DataBean.MessageBean> dataList = new ArrayList<>();
    /**
     * Counts the pages requested by load-more. It goes up before each request, is reset by a
     * page-0 load, and goes down when a later page fails.
     */
    private int page = 0;
    private SwipeMenuAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Only the RGB part of this colour is reused. onOffsetChanged combines it with an alpha that
     * follows the scroll offset.
     */
    private int mMaskColor;

    private int index; //点击删除的角标

    private CustomDialog customDialog;//广告的dialog

    /**
     * Set to true when the server flags the update as constrained. Nothing here sets it back to
     * false, so it stays true for the rest of this fragment instance's life.
     */
    private Boolean isConstraint = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Makes the root consume clicks, so touches on empty areas are not passed on to views laid
        // out behind the fragment.
        view.setClickable(true);
        // Must run before the next line, because ablBar and the other @BindView fields are null
        // until ButterKnife binds them.
        unbinder = ButterKnife.bind(this, view);
        list = view.findViewById(R.id.list);
        ablBar.addOnOffsetChangedListener(this);
        include_toolbar_search = view.findViewById(R.id.include_toolbar_search);
        include_toolbar_small = view.findViewById(R.id.include_toolbar_small);
        // Needs an attached activity to resolve the colour resource, which holds inside
        // onCreateView.
        mMaskColor = ContextCompat.getColor(getActivity(), R.color.app_bg);

        mDataAdapter = new SwipeMenuAdapter(getActivity());

        // The adapter starts with the still-empty list, and requestData fills it later.
        mDataAdapter.setDataList(dataList);

        // A swipe-delete only records the row and sends the request. The row leaves the adapter in
        // delData's success callback.
        mDataAdapter.setOnDelListener(new SwipeMenuAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                index = pos;
                // pos indexes all rows shown (dataList holds only the latest page). The position
                // is stored in index first so the response can find the row.
                if (pos < mDataAdapter.getDataList().size())
                    delData(mDataAdapter.getDataList().get(pos).getId());
            }
        });

        // Wraps the message adapter so the header view can be added above the rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setRefreshProgressStyle(22);
        list.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        list.setLoadingMoreProgressStyle(22);

        // A pull-down always reloads from page 0, which also resets the page counter in
        // requestData.
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(0);
            }
        });

        error_view = view.findViewById(R.id.error_view);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);

        // The content root is passed only so the header gets layout parameters. With attachToRoot
        // false, the header is attached only through addHeaderView below.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.home_list_header, getActivity().findViewById(android.R.id.content), false);
        iv_adv = header.findViewById(R.id.iv_adv);
        tv_adv = header.findViewById(R.id.tv_adv);

        // Added unconditionally here; requestData removes it when a response has no banner data.
        mLRecyclerViewAdapter.addHeaderView(header);

        list.setHeaderViewColor(R.color.app_bg, R.color.gray, android.R.color.white);
        list.setFooterViewColor(R.color.gray, R.color.gray, android.R.color.white);
        // These three hints are the footer texts for loading, for no more data, and for a failed
        // load that can be tapped to retry.
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.lightgray)
                .build();
        list.addItemDecoration(divider);

        // Increments the field before the request, so the first load-more asks for page 1 after a
        // page-0 refresh.
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestData(page);
            }
        });

        // Starts a pull-to-refresh, so the listener above issues the first requestData(0).
        list.refresh();

        // Runs the update check, whose callbacks lead to the advert popup request.
        startCheckUpdate();

        // Subscribes to YuEEvent; onDestroyView removes the subscription again.
        YuEEvent.getClassEvent().addObserver(this);//订阅

        return view;
    }

    /**
     * 检查更新
     */
    private void startCheckUpdate() {
        // Sends the token, the local version prefixed with "v", and type "2" to the version check.
        // setPost(false) below makes it a GET.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getManager(getActivity()).getToken());
        params.put("editionnum", "v" + Util.getLocalVersion(getActivity()));
        params.put("type", "2");
        new UpdateAppManager
                .Builder()
                .setActivity(getActivity())
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://api.app.example/Mttuserinfo/versionControl")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(false)
                .setParams(params)
                .setTopPic(R.mipmap.top_8)
                .setThemeColor(0xffffac5d)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    // Cancelling the update dialog still lets the advert popup be requested, as
                    // noNewApp does.
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        requestData();
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务端返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        // The server body is Des3-encrypted and must be decrypted before it can be
                        // parsed as JSON. A missing key other than the optional target_size
                        // throws JSONException, which is only logged. The bean is still returned,
                        // filled only up to the key that failed; if "constraint" is missing, none
                        // of its fields are set.
                        String str = Des3.decrypt(json);
                        Log.d("json", str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Only the exact string "1" sets the flag. Any other value leaves
                            // isConstraint as it was.
                            if (data.getString("constraint").equals("1")) {
                                isConstraint = true;
                            }
                            // The getString calls throw if a key is missing, and the exception
                            // skips the remaining setters. Only target_size uses optString, which
                            // yields an empty string when the key is absent.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(data.getString("update"))
                                    //（必须）新版本号，
                                    .setNewVersion(data.getString("new_version"))
                                    //（必须）下载地址
                                    .setApkFileUrl(data.getString("apk_file_url"))
                                    //（必须）更新内容
                                    .setUpdateLog(data.getString("update_log"))
                                    //大小，不设置不显示大小，可以不设置
                                    .setTargetSize(data.optString("target_size"))
                                    //是否强制更新，可以不设置
                                    .setConstraint(isConstraint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the update dialog. The advert popup waits until that dialog is
                        // cancelled.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        //没有新版本
                        requestData();
                    }
                });
    }


    /**
     * Loads one page of messages and updates the banner header, the list and the empty or error
     * view. The parameter shadows the page field, so the callbacks below see the page this request
     * asked for. HomeFragment.this.page reaches the counter.
     */
    private void requestData(final int page) {
        if (page == 0) this.page = 0; // every reload from the top restarts the load-more count
        // Tagged with this fragment so onDestroyView can cancel it.
        PostRequest<HomeMsg> request = OkGo.<HomeMsg>post("https://api.app.example/Weisystemessage/rest")//首页消息
                .tag(this)
                .params("page", page)
                .params("token", UserManager.getManager(getActivity()).getToken());
        request.execute(new JsonCallback<HomeMsg>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(final com.lzy.okgo.model.Response<HomeMsg> response) {
                // The banner is filled only when the data has a float_img and the fragment is
                // still attached. Otherwise the header is removed, and later responses do not add
                // it back.
                if (response.body().getData() != null && response.body().getData().getFloat_img() != null && getActivity() != null) {
                    Glide.with(MyApplication.context)
                            .load(response.body().getData().getFloat_img().getImg())
                            .into(iv_adv);
                    tv_adv.setText(response.body().getData().getFloat_img().getFont());
                    // The listener keeps this response, so a tap uses the banner data from the
                    // latest successful load.
                    header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The page opens only when both the font text and the URL are present.
                            // The activity gets the banner name as its title.
                            if (response.body().getData().getFloat_img().getFont() != null && response.body().getData().getFloat_img().getUrl() != null) {
                                Intent i = new Intent(getActivity(), WebViewActivity.class);
                                i.putExtra("title", response.body().getData().getFloat_img().getName());
                                i.putExtra("url", response.body().getData().getFloat_img().getUrl().toString());
                                startActivity(i);
                            }
                        }
                    });
                } else {
                    mLRecyclerViewAdapter.removeHeaderView();
                }
                // A null message list means no rows: page 0 shows the empty view, and a later page
                // marks the end of the data.
                if (response.body().getData() != null && response.body().getData().getMessage() != null) {
                    dataList = response.body().getData().getMessage();
                    // Later pages are appended to the adapter. Page 0 clears it and replaces its
                    // list with the new page.
                    if (page != 0) {//上拉加载更多
                        mDataAdapter.addAll(dataList);
                    } else {//下拉刷新
                        mDataAdapter.clear();
                        mDataAdapter.setDataList(dataList);
                    }
                } else {
                    if (page != 0) {//上拉加载更多
                        // Stops further load-more calls until the list is refreshed again.
                        list.setNoMore(true);
                    } else {
                        // Sets the error view as the list's empty view with the no-content image
                        // and text. Its refresh area reloads page 0.
                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.nocontent);
                        tv_content.setText("还没有内容");
                        rl_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(0);
                            }
                        });
                    }
                }

                // Called on every success path, so the indicator ends even when the page was
                // empty.
                list.refreshComplete(REQUEST_COUNT);
                mDataAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<HomeMsg> response) {
                Log.d("error", "网络请求错误");
                // Ends the refresh or load-more indicator; a failed load-more gives its page back,
                // so the next one asks for that page again.
                if (page != 0) HomeFragment.this.page--;
                list.refreshComplete(REQUEST_COUNT);
                list.setEmptyView(error_view);
                iv_logo.setBackgroundResource(R.drawable.loadfailure);
                tv_content.setText("加载失败，请点击刷新");
                rl_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(0);
                    }
                });
            }
        });

    }

    /**
     * Asks the server to delete one message by id. On success it removes the row stored in index
     * and reloads from page 0.
     */
    private void delData(String msgId) {
        PostRequest<AppResponse> request = OkGo.<AppResponse>post("https://api.app.example/Weideletemessage/rest")
                .tag(this)
                .params("mid", msgId)
                .params("token", UserManager.getManager(getActivity()).getToken());
        request.execute(new JsonCallback<AppResponse>() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<AppResponse> response) {
                                // Only status 200 removes the row. Any other status shows the
                                // server's message and keeps the list as it is.
                                if (response.body().status == 200) {
                                    // Uses the shared index field set in onDel, so it removes
                                    // whichever row was swiped last before this response arrived.
                                    mDataAdapter.getDataList().remove(index);
                                    mDataAdapter.notifyItemRemoved(index);
                                    AppToast.makeShortToast(getActivity(), response.body().message);
                                    // Rebinds the rows after the removed one so their positions
                                    // update. Example: with 5 rows, deleting index 2 leaves 3
                                    // rows, so positions 2 to 4 are rebound. Deleting the last row
                                    // skips this step.
                                    if (index != mDataAdapter.getDataList().size()) {
                                        mDataAdapter.notifyItemRangeChanged(index, mDataAdapter.getDataList().size() - index);
                                    }
                                    // Reloads the first page so the list matches the server after
                                    // the local removal.
                                    requestData(0);
                                } else {
                                    AppToast.makeShortToast(getActivity(), response.body().message);
                                }
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<AppResponse> response) {
                                Log.d("error", "网络请求错误");
                            }
                        }
        );
    }

    /**
     * Checks the bank card before opening a screen. The token here comes from PreferenceHelper,
     * not UserManager.
     */
    private void isBandingCard() {
        GetRequest<BankCardManagerModel> request = OkGo.<BankCardManagerModel>get("https://api.app.example/Mttuserinfo/getBankcard")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(getActivity()).getString("token", ""));
        request.execute(new JsonCallback<BankCardManagerModel>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BankCardManagerModel> response) {
                // A status of exactly "4414" opens BindingBankCarActivity. Any other status opens
                // TiXianActivity. No onError is overridden here, so a failed request opens
                // neither.
                if (response.body().getStatus().equals("4414")) {
                    startActivity(new Intent(getActivity(), BindingBankCarActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TiXianActivity.class));
                }
            }
        });
    }


    /**
     * 请求弹窗的数据
     */
    private void requestData() {
        // Fetches the popup advert with id 1. It is called only from the update check's
        // no-new-version and cancel paths.
        PostRequest<AdvertModel2> request = OkGo.<AdvertModel2>post("https://api.app.example/Advertisement/rest")
                .tag(this)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .params("id", 1);
        request.execute(new JsonCallback<AdvertModel2>() {
            @Override
            public void onSuccess(final com.lzy.okgo.model.Response<AdvertModel2> response) {
                // Builds the dialog only when there is data and the activity exists and is not
                // finishing.
                if (response.body().getData() != null && getActivity() != null && !getActivity().isFinishing()) {
                    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_normal_layout, getActivity().findViewById(android.R.id.content), false);
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(), layout);
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog is created before its image view is looked up, so findViewById
                    // runs against the built dialog.
                    customDialog = builder.create();

                    iv_content = customDialog.findViewById(R.id.content);
                    Glide.with(MyApplication.context)
                            .load(response.body().getData().getImg())
                            .placeholder(R.color.gray)
                            .into(iv_content);
                    // A tap on the image opens the advert URL only when one is present. The dialog
                    // is not dismissed here.
                    iv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (response.body().getData().getUrl() != null) {
                                startActivity(new Intent(getActivity(), WebViewActivity.class)
                                        .putExtra("url", response.body().getData().getUrl().toString())
                                );
                            }
                        }
                    });
                    // Shows the popup only while MyApplication.isOpen is true and then clears it.
                    // Later responses build a dialog but do not show it until something sets the
                    // flag again.
                    if (customDialog != null && getActivity() != null && MyApplication.isOpen) {
                        customDialog.show();
                        MyApplication.isOpen = false;
                    }


                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<AdvertModel2> response) {
                Log.d("error", "网络请求错误");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
        YuEEvent.getClassEvent().deleteObserver(this);

    }

    /**
     * Handles the top bar buttons and the small toolbar icons. Several ids lead to the same
     * screen, because both toolbar layouts expose the same actions.
     */
    @OnClick({R.id.start, R.id.rl_search, R.id.scan, R.id.pay, R.id.iv_plus, R.id.v_toolbar_search_mask, R.id.iv_scan_small, R.id.iv_start_small, R.id.iv_pay_small, R.id.iv_search_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                // Nothing opens unless Util.isAuth returns true for this activity.
                if (Util.isAuth(getActivity())) {
                    // The item order sets the positions used in the switch below: 0 and 1 go to
                    // InviteActivity with different YdActivity.flag values, and 2 goes to
                    // ReleaseArgeeActivity.
                    final String[] stringItems = {getString(R.string.ycyd), getString(R.string.znyd), getString(R.string.gkyd)};
                    final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    // The static flag is set before the activity starts, so it can
                                    // be read when the activity starts.
                                    YdActivity.flag = 0;
                                    startActivity(new Intent(getActivity(), InviteActivity.class));
                                    break;
                                case 1:
                                    YdActivity.flag = 1;
                                    startActivity(new Intent(getActivity(), InviteActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(getActivity(), ReleaseArgeeActivity.class));
                                    break;
                            }
                            // Dismisses the sheet after any item, including a position that
                            // matches no case.
                            dialog.dismiss();

                        }
                    });//发起用电
                }
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.scan:
                // Opens the scanner directly when the camera is already granted. Otherwise it asks
                // with request code 0, and onPermissionsGranted opens the scanner afterwards.
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    startActivity(new Intent(getActivity(), ScanActivity.class));//扫电设备
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.xjqx), 0, Manifest.permission.CAMERA);
                }
                break;
            case R.id.pay:
                startActivity(new Intent(getActivity(), ChoiceActivity.class));//缴费
                break;
            case R.id.iv_plus:
                // Inflates a fresh menu view on each tap, and handleLogic attaches its click
                // handlers before it is shown.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_menu, null);
                handleLogic(contentView);
                // Shown as a focusable dropdown 10 pixels below ivPlus that closes on an outside
                // touch. popWindow keeps it so a menu tap can dismiss it.
                popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(contentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create()
                        .showAsDropDown(ivPlus, 0, 10);
                break;
            case R.id.v_toolbar_search_mask://进入搜索页面
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_scan_small:
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    startActivity(new Intent(getActivity(), ScanActivity.class));//扫电设备
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.xjqx), 0, Manifest.permission.CAMERA);
                }
                break;
            case R.id.iv_start_small:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.iv_pay_small:
                startActivity(new Intent(getActivity(), ChoiceActivity.class));//缴费
                break;
            case R.id.iv_search_small:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Gives all five menu entries one listener that first dismisses the popup and then acts on the
     * tapped entry's id.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popWindow) {
                    popWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu_scan:
                        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                            startActivity(new Intent(getActivity(), ScanActivity.class));//扫电设备
                        } else {
                            // HomeFragment.this is needed because this would refer to the
                            // anonymous listener. The result comes back through
                            // onRequestPermissionsResult.
                            EasyPermissions.requestPermissions(HomeFragment.this, getString(R.string.xjqx), 0, Manifest.permission.CAMERA);
                        }
                        break;
                    case R.id.menu_start:
                        // The same Util.isAuth check as the top-bar start button, but here it
                        // opens InviteActivity directly, with no action sheet.
                        if (Util.isAuth(getActivity())) {
                            startActivity(new Intent(getActivity(), InviteActivity.class));
                        }
                        break;
                    case R.id.menu_add:
                        startActivity(new Intent(getActivity(), SearchUserActivity.class));
                        break;
                    case R.id.menu_pay:
                        startActivity(new Intent(getActivity(), ChoiceActivity.class));//缴费页面
                        break;
                    case R.id.menu_take:
                        // Leads to one of two screens after a network check, so nothing opens
                        // until the response arrives.
                        isBandingCard();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu_scan).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_pay).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_add).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_start).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_take).setOnClickListener(listener);
    }

    /**
     * Fades the masks and swaps the toolbars as the app bar scrolls. The offset is zero when
     * expanded and grows negative as it collapses, so its absolute value is used as the alpha.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int absVerticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int argb = Color.argb(absVerticalOffset, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // Counts down from 200 and stops at 0, and twice this value is the small toolbar's alpha.
        // Example: an offset of 160 gives 40, so the alpha is 80; an offset of 250 gives 0, which
        // is fully transparent.
        int title_small_offset = 200 - absVerticalOffset < 0 ? 0 : 200 - absVerticalOffset;
        int title_small_argb = Color.argb(title_small_offset * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // The search toolbar shows until half the scroll range. Example: with a range of 300, an
        // offset of 150 still shows it, and 160 switches to the small toolbar.
        if (absVerticalOffset <= totalScrollRange / 2) {
            include_toolbar_search.setVisibility(View.VISIBLE);
            include_toolbar_small.setVisibility(View.GONE);
            vToolbarSearchMask.setBackgroundColor(argb);
        } else {
            include_toolbar_search.setVisibility(View.GONE);
            include_toolbar_small.setVisibility(View.VISIBLE);
            vToolbarSmallMask.setBackgroundColor(title_small_argb);
        }
        // The large title mask always follows the raw offset, whichever toolbar is visible.
        vTitleBigMask.setBackgroundColor(argb);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the scanner for any granted request. Every permission request in this class uses code
     * 0 for the camera.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startActivity(new Intent(getActivity(), ScanActivity.class));
    }

    /**
     * Only shows a short toast; the scanner is not opened.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        AppToast.makeShortToast(getActivity(), getString(R.string.get_error));
    }

    /**
     * 监听
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only the "update" event reloads the list from page 0. Other events are ignored.
        if (arg.equals("update")) {
            requestData(0);
        }
    }
}

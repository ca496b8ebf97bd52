/*
 * Shows the user's partners as a letter-grouped, expandable list and lets the user filter it by
 * name. Pull-to-refresh and an empty search box both load the full list through requestData into
 * mDataAdapter. Typed or submitted text goes through serch into dataAdapter instead. Each
 * successful response puts a fresh LRecyclerViewAdapter wrapper on the same list, which swaps
 * between the grouped view and search results. The single error_view serves both the empty and the
 * failed states, and its retry area is rebound each time to rerun the request that produced it.
 * The side bar jumps within the grouped list by letter.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.ChoiceAdapter;
import com.renretia.ybt.adapter.CommentExpandAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.InviteModel;
import com.renretia.ybt.model.PartnerListModel;
import com.renretia.ybt.util.Util;
import com.renretia.ybt.view.HintSideBar;
import com.renretia.ybt.view.SideBar;

import java.util.ArrayList;
import java.util.List;

public class ChoiceActivity extends BaseActivity implements SideBar.OnChooseLetterChangedListener {

    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.hintSideBar)
    HintSideBar hintSideBar;
    /**
     * Parts of the included error layout, looked up once in onCreate. Both request paths later
     * restyle them for the empty and failed states.
     */
    View error_view;
    ImageView iv_logo;
    TextView tv_content;
    RelativeLayout rl_refresh;

    /**
     * Grouped, expandable adapter for the full partner list. It also answers the side bar's letter
     * lookups.
     */
    CommentExpandAdapter mDataAdapter = null;
    private LinearLayoutManager manager;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Flat adapter for search results. It replaces the grouped list on screen whenever a search
     * returns data.
     */
    ChoiceAdapter dataAdapter = null;
    /**
     * Passed to refreshComplete after each response to end the pull-to-refresh indicator.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Latest partner list from the server. Each successful load replaces it whole instead of
     * merging into it.
     */
    List<PartnerListModel.DataBean> dataList = new ArrayList<>();


    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        ButterKnife.bind(this);

        // Clears a static flag on InviteActivity each time this screen is created.
        InviteActivity.editMode = false;


        error_view = findViewById(R.id.error_view);
        iv_logo = error_view.findViewById(R.id.iv_logo);//错误图片
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);


        tvHeader.setText(getString(R.string.xzhb));
        dataAdapter = new ChoiceAdapter(this);

        // Mode 1 is set before the first wrapper is built. This same adapter object is wrapped
        // again on every successful load.
        mDataAdapter = new CommentExpandAdapter(this, list);
        mDataAdapter.setMode(1);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);

        hintSideBar.setOnChooseLetterChangedListener(this);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(manager);
        list.setRefreshProgressStyle(22);


        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        // Starts the first load: refresh() fires the listener set just above, so requestData runs
        // without a separate call.
        list.refresh();

        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hintKb(ChoiceActivity.this);
                // Returning false lets the list keep its own scrolling; the touch only hides the
                // keyboard as a side effect.
                return false;
            }
        });

        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a request. Any text searches by that text, and clearing
                // the box reloads the full grouped list so search results do not stay up.
                if (etSerch.getText().length() > 0) {

                    serch(etSerch.getText().toString());
                } else {
                    requestData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Only the keyboard's search action is consumed. Other actions return false and go
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hintKb(ChoiceActivity.this);
                    //搜索接口
                    serch(etSerch.getText().toString());
                    isSearch = true;
                }
                return isSearch;
            }
        });
    }


    @OnClick({R.id.iv_header_back, R.id.rl_right})
    public void onViewClicked(View view) {
        // Only the back button has a case; any other bound id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    //选择伙伴列表
    private void requestData() {

        // The token comes from UserManager here, while serch reads it from PreferenceHelper; both
        // send it as the token parameter.
        OkGo.<PartnerListModel>get("https://api.example/Weifriendslist/rest")
                .tag(this)
                .params("token", UserManager.getManager(ChoiceActivity.this).getToken())
                .execute(new JsonCallback<PartnerListModel>() {
                    @Override
                    public void onSuccess(Response<PartnerListModel> response) {
                        if (response.body().getData() != null) {

                            dataList = response.body().getData();

                            // getList turns the flat partner list into the adapter's grouped
                            // items. A new wrapper is then set so the list leaves any search
                            // adapter and shows this one.
                            mDataAdapter.setItems(mDataAdapter.getList(dataList));
                            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
                            list.setAdapter(mLRecyclerViewAdapter);
                        } else {
                                // With no data, the grouped list is emptied and the error view's
                                // icon, text and retry are set to the no-content state.
                                mDataAdapter.clear();
                                iv_logo.setBackgroundResource(R.drawable.nocontent);
                                tv_content.setText("还没有内容");

                                rl_refresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData();
                                    }
                                });

                        }
                        // Runs on both branches. It redraws, ends the refresh spinner, then opens
                        // every group, so groups start expanded after each load.
                        mDataAdapter.notifyDataSetChanged();
                        list.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.expandAll();

                    }

                    @Override
                    public void onError(Response<PartnerListModel> response) {
                        Log.d("error", "网络请求错误");
                        // On failure the refresh ends, error_view becomes the list's empty view,
                        // and its retry reruns requestData.
                        list.refreshComplete(REQUEST_COUNT);
                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.loadfailure);
                        tv_content.setText("加载失败，请点击刷新");

                        rl_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                    }
                });

    }

    //搜索接口
    private void serch(String keyword) {

        OkGo.<InviteModel>post("https://api.example/Weifriendsearch/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("username", keyword)
                .execute(new JsonCallback<InviteModel>() {
                    @Override
                    public void onSuccess(Response<InviteModel> response) {
                        // Non-null results replace the search adapter's contents and put it on the
                        // list, hiding the grouped list until the box is cleared.
                        if (response.body().getData() != null) {
                            dataAdapter.setDataList(response.body().getData());
                            mLRecyclerViewAdapter = new LRecyclerViewAdapter(dataAdapter);
                            list.setAdapter(mLRecyclerViewAdapter);
                        } else {

                                dataAdapter.clear();
                            // The emptied results replace the grouped list, so error_view shows.
                            mLRecyclerViewAdapter = new LRecyclerViewAdapter(dataAdapter);
                            list.setAdapter(mLRecyclerViewAdapter);

                            list.setEmptyView(error_view);
                            iv_logo.setBackgroundResource(R.drawable.nocontent);
                            tv_content.setText("还没有内容");

                            rl_refresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    serch(etSerch.getText().toString());
                                }
                            });
                        }
                        // Ends any refresh still running, even though a search is not started by
                        // pull-to-refresh, so an earlier spinner stops here.
                        list.refreshComplete(REQUEST_COUNT);
                        dataAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<InviteModel> response) {
                        Log.d("error", "网络请求错误");
                        // A failed search keeps whichever adapter is already on the list and only
                        // restyles the error view. Retry reruns the search with the box's current
                        // text.
                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.nocontent);
                        tv_content.setText("还没有内容");

                        rl_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                serch(etSerch.getText().toString());
                            }
                        });
                    }
                });

    }


    @Override
    public void onChooseLetter(String letter) {
        // Finds the first row for the letter's first character. A result of -1 means there is no
        // such row, and the list stays put. Offset 0 places the found row at the very top of the
        // visible list.
        int position = mDataAdapter.getFirstPositionByChar(letter.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onNoChooseLetter() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the shared MyApplication.isClose flag is set, returning to this screen closes it at
        // once instead of showing it again.
        if(MyApplication.isClose){
            finish();
        }
    }

}

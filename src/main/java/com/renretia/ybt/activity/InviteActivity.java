/*
 * Shows a searchable list of invite entries loaded from the server, lets the user pick one entry
 * with a tap or several in edit mode, posts the picked ids and then opens YdActivity. Every search
 * change, pull-to-refresh and retry goes through requestData, which replaces dataList and the
 * adapter's contents. Picks are kept in the static InviteAdapter.friends and InviteAdapter.groups
 * lists, split by each entry's status. They are cleared together with the static map whenever a
 * new selection starts. sendSelection serializes both lists, stores the reply in the static
 * selectData and only then starts the next screen.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.InviteAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.GroupModel;
import com.renretia.ybt.model.InviteModel;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    private LinearLayoutManager manager;

    /**
     * One shared bottom view serves two states: requestData sets its logo, text and click handler
     * to show either "no content" or "load failed".
     */
    View error_view;    //底部状态view--网络错误或者暂无数据
    ImageView iv_logo;
    TextView tv_content;
    RelativeLayout rl_refresh;

    /**
     * Public and static, so it keeps its value across instances; onCreate resets it and only the
     * right header button sets it to true.
     */
    public static Boolean editMode = false;

    /**
     * Static and reassigned on each successful sendSelection, so it always holds the list from the
     * latest reply.
     */
    public static List<GroupModel.DataBean> selectData = new ArrayList<>();


    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * Passed to refreshComplete as the page size after each reply.
     */
    private final int REQUEST_COUNT = 10;

    InviteAdapter mDataAdapter = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    boolean isRefresh = false;
    /**
     * Replaced by each reply that has data; the item click handler indexes into it by position, so
     * it has to match what the adapter shows.
     */
    List<InviteModel.DataBean> dataList = new ArrayList<>();

    /**
     * Cleared together with InviteAdapter.friends and InviteAdapter.groups each time a fresh
     * selection begins.
     */
    public static Map<Integer, Boolean> map = new HashMap<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);

        // A new screen starts in single-tap mode even if an earlier instance left the static flag
        // set.
        editMode = false;

        error_view = findViewById(R.id.error_view);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);

        tvHeader.setText(getString(R.string.yqhb));

        mDataAdapter = new InviteAdapter(this);
        rlRight.setVisibility(View.VISIBLE);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        list.setAdapter(mLRecyclerViewAdapter);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(manager);
        list.setRefreshProgressStyle(22);

        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                requestData("");
            }
        });
        // Starts the first, unfiltered load through the refresh listener set just above, so it has
        // to come after setOnRefreshListener.
        list.refresh();
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on any touch and returns false, so the list still scrolls and
                // handles clicks.
                Util.hintKb(InviteActivity.this);
                return false;
            }
        });
        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new request with the current text; clearing the field
                // sends an empty keyword.
                if (etSerch.getText().length() > 0) {
                    requestData(etSerch.getText().toString());
                } else {
                    requestData("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hintKb(InviteActivity.this);
                    requestData(etSerch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps act only outside edit mode. They replace any earlier picks with this one
                // entry: status 1 goes to friends, any other status goes to groups. The pick is
                // sent at once. For example, tapping an entry with status 1 and id 7 sends friends
                // [7] and groups [].
                if (!editMode) {
                    map.clear();
                    InviteAdapter.friends.clear();
                    InviteAdapter.groups.clear();
                    if (dataList.get(position).getStatus() == 1) {
                        InviteAdapter.friends.add(dataList.get(position).getId());
                    } else {
                        InviteAdapter.groups.add(dataList.get(position).getId());
                    }
                    sendSelection();
                }
            }
        });
    }

    /**
     * Posts the user token and the keywords. The request is tagged with this activity, so OkGo can
     * cancel it by tag. An empty keyword asks for the unfiltered list.
     */
    private void requestData(final String keywords) {
        PostRequest request = OkGo.post("https://api.app.example/Weimakegroup/rest")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken())
                .params("keywords", keywords);
        request.execute(new JsonCallback<InviteModel>() {
            @Override
            public void onSuccess(Response<InviteModel> response) {
                // Null data means nothing to show: the right button is hidden and the empty view
                // offers a retry with the current search text. Data shows the button again.
                if (response.body().getData() != null) {
                    dataList = response.body().getData();
                    mDataAdapter.setDataList(dataList);
                    rlRight.setVisibility(View.VISIBLE);
                } else {
                    rlRight.setVisibility(View.GONE);
                    mDataAdapter.clear();
                    list.setNoMore(true);
                    list.setEmptyView(error_view);
                    iv_logo.setBackgroundResource(R.drawable.nocontent);
                    tv_content.setText("还没有内容");
                    error_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData(etSerch.getText().toString());
                        }
                    });
                }

                // Ends the pull-refresh indicator whether or not data arrived.
                list.refreshComplete(REQUEST_COUNT);
                mDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<InviteModel> response) {
                Log.d("error", "网络请求错误");
                // The failure state's retry on rl_refresh reloads with an empty keyword and
                // ignores the search text, unlike the no-content retry.
                list.setEmptyView(error_view);
                iv_logo.setBackgroundResource(R.drawable.loadfailure);
                tv_content.setText("加载失败，请点击刷新");

                rl_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData("");
                    }
                });
            }
        });
    }

    /**
     * Gson turns each id list into a JSON array string. For example, groups [3, 5] and empty
     * friends are posted as order_id "[3,5]" and friends_id "[]".
     */
    private void sendSelection() {
        Gson gson = new Gson();
        Log.d("order_id", gson.toJson(InviteAdapter.groups));
        Log.d("friends_id", gson.toJson(InviteAdapter.friends));
        PostRequest request = OkGo.post("https://api.app.example/Liufriends/friends")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken())
                .params("order_id", gson.toJson(InviteAdapter.groups))
                .params("friends_id", gson.toJson(InviteAdapter.friends));
        request.execute(new JsonCallback<GroupModel>() {
            @Override
            public void onSuccess(Response<GroupModel> response) {
                // The clear empties the previous list object, which is then replaced by the list
                // from this reply.
                selectData.clear();
                selectData = response.body().getData();
                // The next screen opens only on success; on error the failure is only logged and
                // the user stays here.
                startActivity(new Intent(InviteActivity.this, YdActivity.class));
            }

            @Override
            public void onError(Response<GroupModel> response) {
                Log.d("error", "网络请求错误");
            }
        });
    }

    @OnClick({R.id.iv_header_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_right:
                // When already in edit mode, any selection sends. For example, friends size 1 and
                // groups size 0 reaches the last branch and sends. With both lists empty, a toast
                // is shown and nothing is sent.
                if (editMode) {
                    if (InviteAdapter.friends.size() > 1 || InviteAdapter.groups.size() > 1) {
                        sendSelection();
                    } else if (InviteAdapter.friends.size() == 0 && InviteAdapter.groups.size() == 0) {
                        AppToast.makeShortToast(this, getString(R.string.zsyx));
                    } else {
                        sendSelection();
                    }

                } else {
                    // The first press only switches to edit mode, relabels the button and drops
                    // any earlier picks; nothing is sent yet.
                    tvHeaderRight.setText(getString(R.string.wancheng));
                    editMode = true;
                    map.clear();
                    InviteAdapter.friends.clear();
                    InviteAdapter.groups.clear();
                }
                // Redraws the rows so they reflect the mode or selection change.
                mDataAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back to this screen while the app-wide close flag is set, the
        // activity closes itself.
        if (MyApplication.isClose) {
            finish();
        }
    }
}

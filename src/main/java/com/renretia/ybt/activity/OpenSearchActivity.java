/*
 * Searches a paged list. The keywords in the edit field are posted with a page number and the user
 * token to an open-list endpoint. The results fill an LRecyclerView through DataAdapter wrapped in
 * LRecyclerViewAdapter. Page 1 is requested on pull-to-refresh, on every text change, on the
 * keyboard search action, on the search icon and on a tap on the empty view. Load-more first
 * increments the shared page field. A page-1 response replaces the adapter data and later pages
 * append to it. A null data list either ends paging or shows the empty view.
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
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.DataAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.OpenAgreeModel;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OpenSearchActivity extends BaseActivity {
    /**
     * Page size handed to refreshComplete after each response.
     */
    private static final int REQUEST_COUNT = 10;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.list)
    LRecyclerView list;
    Unbinder unbinder;
    /**
     * These views are found inside error_view once in onCreate and reused as the empty view
     * whenever the first page returns no data.
     */
    View error_view;
    ImageView iv_logo;
    TextView tv_content;
    RelativeLayout rl_refresh;

    private DataAdapter mDataAdapter = null;
    public LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Last page asked for. requestData(1) resets it, load-more increments it, and a failed load-more
     * steps it back.
     */
    int page = 1;

    /**
     * Handed to the adapter at start. onSuccess then points it at each response's data, so
     * afterwards it holds only the latest page received.
     */
    List<OpenAgreeModel.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_open);
        ButterKnife.bind(this);

        // The error layout must be part of activity_search_open, because its children are looked
        // up through it.
        error_view = findViewById(R.id.error_view);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);

        //设置头部加载颜色
        list.setHeaderViewColor(R.color.app_bg, R.color.gray ,android.R.color.white);
        //设置底部加载颜色
        list.setFooterViewColor(R.color.gray, R.color.gray ,android.R.color.white);
        //设置底部加载文字提示
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // The adapter gets its list before it is wrapped, and the wrapper is what the list view
        // displays.
        mDataAdapter = new DataAdapter(this);
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.gray)
                .build();
        list.addItemDecoration(divider);

        //设置下拉刷新监听
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(1);

            }
        });

        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment happens before the request. Example: after page 2 has loaded,
                // load-more asks for page 3; if that request fails, onError sets page back to 2.
                page++;
                requestData(page);
            }
        });

        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each keystroke, and also when iv_clean empties the field. Each time it
                // requests page 1 with the current text.
                requestData(1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etSerch.clearFocus();
                Util.hintKb(OpenSearchActivity.this);
                // Returning false lets the touch still reach the list for scrolling, after focus
                // has been dropped and the keyboard hidden.
                return false;
            }
        });
        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed, so other editor actions keep their default
                // handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hintKb(OpenSearchActivity.this);
                    requestData(1);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick({R.id.iv_header_back, R.id.iv_clean, R.id.iv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_clean:
                // Clearing the text triggers the TextWatcher, which requests page 1 with empty
                // keywords.
                etSerch.getText().clear();
                break;
            case R.id.iv_serch:
                requestData(1);

                break;
        }
    }

    /**
     * The parameter shadows the field. The callbacks compare the page this request asked for with
     * the field's current value.
     */
    private void requestData(final int page) {
        // a first-page request restarts paging for later load-more calls
        if (page == 1) {
            OpenSearchActivity.this.page = 1;
        }
        PostRequest<OpenAgreeModel> postRequest = OkGo.<OpenAgreeModel>post("https://api.example/Liuopen/openlist")
                .tag(this)
                .params("page", page)
                .params("keywords", etSerch.getText().toString())
                .params("token", UserManager.getManager(this).getToken());
        postRequest.execute(new JsonCallback<OpenAgreeModel>() {
            @Override
            public void onSuccess(Response<OpenAgreeModel> response) {
                // Non-null data replaces the list for page 1 and is appended for later pages. The
                // page parameter decides which.
                if (response.body().getData() != null) {
                    dataList = response.body().getData();

                    if (page != 1) {
                        mDataAdapter.addAll(dataList);
                    } else {
                        mDataAdapter.setDataList(dataList);
                    }
                } else {
                    if (page != 1) {
                        // A later page with no data marks the end, so the footer shows its no-more
                        // hint.
                        list.setNoMore(true);
                    } else {
                        // An empty first page clears old rows and shows error_view with the
                        // no-content image. Tapping error_view retries page 1.
                        mDataAdapter.clear();
                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.nocontent);
                        tv_content.setText("还没有内容");

                        error_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(1);

                            }
                        });
                    }
                }
                // Ends the header or footer loading state on every successful response, whichever
                // branch ran.
                list.refreshComplete(REQUEST_COUNT);
                mDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<OpenAgreeModel> response) {
                Log.d("error", "网络请求错误");
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page != 1 && page == OpenSearchActivity.this.page) {
                    // Example: the field and the parameter are both 3, so the field becomes 2. If
                    // a refresh has reset the field to 1 in the meantime, nothing changes.
                    OpenSearchActivity.this.page--;
                }
                // Called on failure as well, so the loading indicator does not stay visible.
                list.refreshComplete(REQUEST_COUNT);
                ToastMgr.builder.display("网络请求错误");
            }
        });
    }
}

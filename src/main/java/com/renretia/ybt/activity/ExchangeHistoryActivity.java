/*
 * Shows the user's history records in a pull-to-refresh list that loads more on scroll, 20 records
 * per page. The refresh listener, the load-more listener and the request callback share the page
 * counter and the accumulated list. Refresh resets page to 1 and empties the list, load-more
 * advances page, and each successful response appends to the list and hands it to the adapter. The
 * header back arrow closes the screen.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.ExchangeHistoryAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.ExchangeHistoryModel;
import com.renretia.ybt.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */

public class ExchangeHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.lv_history_exchange)
    LRecyclerView lvHistory;
    /**
     * This inner adapter is wrapped by mLRecyclerViewAdapter, which is what the list view is
     * given; new data is pushed into this inner adapter.
     */
    private ExchangeHistoryAdapter baseAdapter;
    private DividerDecoration divider;
    private static final String TAG = "ExchangeHistoryActivity";
    /**
     * Accumulates every page loaded since the last refresh; the same list instance is handed to
     * the adapter after each append.
     */
    private List<ExchangeHistoryModel.DataBean> list = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_history);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.exchange_history));
        divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.bacground)
                .build();
        // initView must run before initData, because the response callback uses baseAdapter, which
        // initView creates.
        initView();
        initData();
    }

    /**
     * The 1-based page sent with each request; the refresh and load-more listeners change it, and
     * the failure paths step it back.
     */
    int page = 1;

    private void initData() {
        // Fetches one page of up to 20 records. Only status "200" changes the list; any other
        // status, or a failed request, ends the indicator and takes back a load-more's page.
        OkGo.<ExchangeHistoryModel>get("https://api.app-host.example/Mttuserinfo/getAccountrecord")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("page", page)
                .params("count", "20")
                .execute(new JsonCallback<ExchangeHistoryModel>() {
                    @Override
                    public void onSuccess(Response<ExchangeHistoryModel> response) {
                        if (response.body().getStatus().equals("200")) {

                            // A null data field is taken as the end of the records, so the footer
                            // switches to its no-more state instead of appending.
                            if (response.body().getData() != null) {
                                list.addAll(response.body().getData());
                                LogUtils.d(TAG, "onSuccess: dddddd" + list.size());
                                baseAdapter.setDataList(list);
                            } else {
                                Log.d(TAG, "onSuccess: ");
                                //上拉刷新显示没有数据
                                lvHistory.setNoMore(true); //没有数据

                            }

                            // refreshComplete runs on every branch, so the refresh header or
                            // load-more footer stops spinning whether or not rows arrived.
                            lvHistory.refreshComplete(0);
                            baseAdapter.notifyDataSetChanged();
                            LogUtils.d(TAG, "1111111111page " + page);
                        } else {
                            // If page 3 fails, page drops to 2 and the next load-more asks for 3
                            // again; the guard keeps a failed first page at 1 so a refresh still
                            // starts there.
                            if (page > 1) page--;
                            lvHistory.refreshComplete(0);
                        }

                    }

                    @Override
                    public void onError(Response<ExchangeHistoryModel> response) {
                        super.onError(response);
                        // The page that did not load is asked again by the next load-more.
                        if (page > 1) page--;
                        lvHistory.refreshComplete(0);
                    }

                });
    }

    private void initView() {
        baseAdapter = new ExchangeHistoryAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(baseAdapter);
        lvHistory.setAdapter(mLRecyclerViewAdapter);
        lvHistory.setLayoutManager(new LinearLayoutManager(this));
        lvHistory.setLoadingMoreProgressStyle(22);
        lvHistory.setFooterViewColor(R.color.gray, R.color.gray, android.R.color.white);
        // The three hints are shown, in order, while loading, after setNoMore(true), and when the
        // network fails.
        lvHistory.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");
        //刷新
        lvHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "onRefresh: ffffffffffffffff");
                // The list is cleared before the request, so the first page replaces the old rows
                // instead of being appended to them.
                page = 1;
                list.clear();
                initData();
            }
        });
        //加载更多
        lvHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request is sent; if the request fails, the callback
                // lowers it again.
                page++;
                LogUtils.d(TAG, "111111111111111onLoadMore: " + page);
                initData();
                baseAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.iv_header_back)
    public void onViewClicked(View view) {
        // Only the back arrow is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}

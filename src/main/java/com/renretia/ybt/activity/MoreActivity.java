/*
 * Shows paged search results for the keywords and result kind passed in the intent. The kind
 * chooses the endpoint and the search_type code; pull-to-refresh sets page to 0, and load-more
 * increments page before requesting. requestData replaces the adapter's data for page 0 and
 * appends it for later pages. A null result shows an empty view with a retry button on the first
 * page, or marks the end of the list on later pages. A failed request steps page back and shows a
 * failure view whose retry asks for page 0 again.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.MoreAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.MoreModel;

/**
 * 更多
 */
public class MoreActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.list)
    LRecyclerView list;
    /**
     * These views sit inside error_view and are looked up by hand in onCreate after binding,
     * because they are not bound fields.
     */
    ImageView iv_logo;
    TextView tv_content;
    RelativeLayout rl_refresh;
    View error_view;
    private MoreAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    /**
     * Passed to refreshComplete after each response as the page size.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * The page number is zero-based; 0 means the first page, which the success handler treats as a
     * replace rather than an append.
     */
    private int page = 0;
    private String keywords;
    private String type;
    /**
     * Set by the listeners before each request; requestData's parameter of the same name hides it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        tvHeader.setText("更多");
        keywords = getIntent().getStringExtra("keywords");
        type = getIntent().getStringExtra("type");
        error_view = findViewById(R.id.error_view);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);

        mDataAdapter = new MoreAdapter(this);
        // The adapter gets the same result kind that chooses the endpoint below.
        mDataAdapter.initType(type);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setHeaderViewColor(R.color.app_bg, R.color.gray, android.R.color.white);
        list.setFooterViewColor(R.color.gray, R.color.gray, android.R.color.white);
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");
        //刷新
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 0;
                // A type other than the four cases sends no request, and a null type makes the
                // string switch throw NullPointerException.
                switch (type) {
                    case "friends":
                        url = "https://api.lender.example/Weifriendsearch/rest";
                        // Friends use their own endpoint with search_type "1"; the other three
                        // kinds share one endpoint and are told apart by codes "2", "3" and "4".
                        requestData(url, keywords, "1", 0);
                        break;
                    case "userPublishedResults":
                        url = "https://api.lender.example/Weiintelligentsearch/rest";
                        requestData(url, keywords, "2", 0);
                        break;
                    case "userAppointedResults":
                        url = "https://api.lender.example/Weiintelligentsearch/rest";
                        requestData(url, keywords, "3", 0);
                        break;
                    case "publicResults":
                        url = "https://api.lender.example/Weiintelligentsearch/rest";
                        requestData(url, keywords, "4", 0);
                        break;
                }

            }
        });

        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is increased before the request is sent; onError undoes this if the
                // request fails.
                page++;
                //加载更多
                switch (type) {
                    case "friends":
                        url = "https://api.lender.example/Weifriendsearch/rest";
                        requestData(url, keywords, "1", page);
                        break;
                    case "userPublishedResults":
                        url = "https://api.lender.example/Weiintelligentsearch/rest";
                        requestData(url, keywords, "2", page);
                        break;
                    case "userAppointedResults":
                        url = "https://api.lender.example/Weiintelligentsearch/rest";
                        requestData(url, keywords, "3", page);
                        break;
                    case "publicResults":
                        url = "https://api.lender.example/Weiintelligentsearch/rest";
                        requestData(url, keywords, "4", page);
                        break;
                }
            }
        });
        // This refresh starts the first load; onCreate sends no request of its own.
        list.refresh();
    }

    /**
     * Here type is the search_type code, not the intent's kind, and page is the value captured
     * when the request was made, so late callbacks see the page they asked for.
     */
    private void requestData(final String url, final String keywords, final String type, final int page) {
        OkGo.<MoreModel>post(url)
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("keywords", keywords)
                .params("search_type", type)
                .params("page", page)
                .execute(new JsonCallback<MoreModel>() {
                    @Override
                    public void onSuccess(Response<MoreModel> response) {
                        if (response.body().getData() != null) {
                            list.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                        } else {
                            list.setNoMore(true);
                        }
                        // Page 0 clears and replaces the rows, and later pages append: with 10
                        // rows per page, a successful page 2 brings the list from 20 to 30 rows.
                        if (response.body().getData() != null) {
                            if (page != 0) {
                                mDataAdapter.addAll(response.body().getData());
                            } else {
                                mDataAdapter.clear();
                                mDataAdapter.setDataList(response.body().getData());
                            }
                        } else {
                            if (page != 0) {
                                list.setNoMore(true);
                            } else {
                                // An empty first page shows the error view with the "no content"
                                // picture; its retry sends the same request again.
                                list.setEmptyView(error_view);
                                iv_logo.setBackgroundResource(R.drawable.nocontent);
                                tv_content.setText("还没有内容");
                                rl_refresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData(url, keywords, type, 0);
                                    }
                                });
                            }
                        }

                        list.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<MoreModel> response) {
                        Log.d("error", "网络请求错误");
                        // A failed later page is asked again by the next load-more.
                        if (page != 0) {
                            // Example: if loading page 3 fails, the field goes back to 2, so the
                            // next load-more increments it to 3 and asks for that page again.
                            MoreActivity.this.page = page - 1;
                        }
                        list.refreshComplete(REQUEST_COUNT);
                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.loadfailure);
                        tv_content.setText("加载失败，请点击刷新");
                        rl_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry always asks for page 0 with the url, keywords and code
                                // captured by this callback.
                                requestData(url, keywords, type, 0);
                            }
                        });
                    }
                });

    }

    @OnClick(R.id.iv_header_back)
    public void onViewClicked() {
        finish();
    }
}

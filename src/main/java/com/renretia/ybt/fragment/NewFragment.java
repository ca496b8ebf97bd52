/*
 * Shows a paged list of entries from the openlist endpoint in an LRecyclerView with
 * pull-to-refresh and load-more. A refresh asks for page 1 and replaces the adapter's rows, while
 * load-more raises the page field and appends what comes back. A null data list on page 1, or any
 * failed request, puts error_view in as the empty view with a retry click. The fragment is
 * registered with YuEEvent while its view exists, and an "update" message clears the range filter
 * and reloads from page 1.
 */
package com.renretia.ybt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.DataAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.OpenAgreeModel;
import com.renretia.ybt.util.Address_PopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NewFragment extends BaseFragment implements Observer {


    Unbinder unbinder;
    View error_view;
    ImageView iv_logo;
    TextView tv_content;
    RelativeLayout rl_refresh;
    /**
     * Static, so each onCreateView reassigns the one shared reference, and the request callbacks
     * reach the list through it.
     */
    public static LRecyclerView list;
    /**
     * Holds the rows, but the list shows mLRecyclerViewAdapter, which wraps it. Data changes go
     * into mDataAdapter and are then notified.
     */
    private DataAdapter mDataAdapter = null;
    public LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    public static int sort = 0;
    /**
     * Load-more increments it before the request, and a page 1 request resets it, so the first
     * load-more after a (re)load asks for page 2.
     */
    private int page = 1;
    /**
     * The last page of rows received. Each successful response replaces it, not merges it, and
     * then hands it to the adapter.
     */
    List<OpenAgreeModel.DataBean> dataList = new ArrayList<>();
    /**
     * Page size passed to refreshComplete when a request ends.
     */
    private static final int REQUEST_COUNT = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, container, false);
        list = view.findViewById(R.id.list);
        // One retry layout serves both the empty case and the failure case. Each callback that
        // shows it resets its icon, text and refresh click.
        error_view = view.findViewById(R.id.error_view2);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置头部加载颜色
        list.setHeaderViewColor(R.color.app_bg, R.color.gray,android.R.color.white);
        //设置底部加载颜色
        list.setFooterViewColor(R.color.gray, R.color.gray, android.R.color.white);
        //设置底部加载文字提示
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // A pull-down reloads from page 1 with sort 0.
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(1,0);
            }
        });
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestData(page,0);
            }
        });
        // Registered here and removed in onDestroyView, so update() only runs while this view
        // exists. list.refresh() then starts the first load.
        YuEEvent.getClassEvent().addObserver(this);
        list.refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the observable would keep calling update(), and so requestData, after the
        // view is gone.
        YuEEvent.getClassEvent().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The final page parameter shadows the field. The callbacks therefore branch on the page this
     * request asked for, while NewFragment.this.page names the load-more counter. The range comes
     * from the shared Address_PopWindow.selectId.
     */
    public void requestData(final int page, final int sort) {
        if (page == 1) this.page = 1; // every reload from the top restarts the load-more count
        OkGo.<OpenAgreeModel>post("https://userif.service.example/Liuopen/openlist")
                .tag(this)
                .params("page", page)
                .params("sort", sort)
                .params("range", Address_PopWindow.selectId)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .execute(new JsonCallback<OpenAgreeModel>() {
                    @Override
                    public void onSuccess(Response<OpenAgreeModel> response) {
                        // With non-null data, page 1 clears and replaces the rows and later pages
                        // append. With null data, a later page marks the end of the list, and page
                        // 1 shows the empty view with a retry that reloads page 1.
                        if (response.body().getData() != null) {
                            dataList = response.body().getData();
                            if (page!=1)
                                mDataAdapter.addAll(dataList);
                            else {
                                mDataAdapter.clear();
                                mDataAdapter.setDataList(dataList);
                            }
                        }else{
                            if (page!=1)
                                list.setNoMore(true);
                            else{
                                list.setEmptyView(error_view);
                                iv_logo.setBackgroundResource(R.drawable.nocontent);
                                tv_content.setText("还没有内容");
                                rl_refresh.setOnClickListener(new View.OnClickListener() {// 刷新点击事件
                                    @Override
                                    public void onClick(View v) {
                                        requestData(1,0);
                                    }
                                });
                                // Expands OpenFragment's static app bar while the empty view is
                                // shown.
                                OpenFragment.ablBar.setExpanded(true);
                            }
                        }
                        // Runs after both success branches. It ends the header or footer indicator
                        // before the adapter is told to redraw.
                        list.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<OpenAgreeModel> response) {
                        // Ends the refresh or load-more indicator; a failed load-more gives its
                        // page back, so the next one asks for that page again.
                        if (page != 1) NewFragment.this.page--;
                        list.refreshComplete(REQUEST_COUNT);
                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.loadfailure);
                        tv_content.setText("加载失败，请点击刷新");
                        rl_refresh.setOnClickListener(new View.OnClickListener() {// 刷新点击事件
                            @Override
                            public void onClick(View v) {
                                // The failure retry reloads page 1 with sort 2, unlike the
                                // empty-list retry, which uses sort 0.
                                requestData(1,2);
                            }
                        });
                        OpenFragment.ablBar.setExpanded(true);
                        Log.d("error", "网络请求错误");
                    }

                });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the string message "update" triggers a reload. It first clears the range filter, so
        // page 1 is fetched with an empty range.
        if (arg.equals("update")) {
            Address_PopWindow.selectId = "";
            requestData(1,0);
        }
    }
}

/*
 * Shows a paged list fetched from a server, with pull-to-refresh and load-more. onCreateView binds
 * the views, wraps a DataAdapter in an LRecyclerViewAdapter, wires the listeners and starts a
 * refresh. Each listener goes through requestData, and its callback either fills the adapter or
 * shows the empty view. The page field is the state shared by the listeners and the callback:
 * refresh sets it to 1, load-more raises it, and a failed load-more lowers it again. Requests are
 * tagged with this fragment so that onDestroyView can cancel them.
 */
package com.renretia.ybt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.DataAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.OpenAgreeModel;
import com.renretia.ybt.util.Address_PopWindow;

import java.util.ArrayList;
import java.util.List;

public class StartFragment extends BaseFragment {

    /**
     * 每页请求的条目
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * 缺省提示页
     */
    View emptyView;

    /**
     * 展示列表的view
     */
    @BindView(R.id.list)
    LRecyclerView list;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 适配器
     */
    private DataAdapter mDataAdapter = null;

    public LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * 当前加载的是第几页
     */
    private int page = 1;

    /**
     * Holds only the latest non-null page from the server, because the adapter keeps the
     * accumulated rows.
     */
    List<OpenAgreeModel.DataBean> dataList = new ArrayList<>();

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        // The list field is null until this bind, so it has to come before any use of list.
        unbinder = ButterKnife.bind(this, view);

        //初始化列表
        mDataAdapter = new DataAdapter(getActivity());
        // The list shows this wrapper, but its rows come from mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        //设置下拉刷新的样式
        list.setAdapter(mLRecyclerViewAdapter);
        list.setHeaderViewColor(R.color.app_bg, R.color.gray, android.R.color.white);
        list.setFooterViewColor(R.color.gray, R.color.gray, android.R.color.white);
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");

        //设置缺省提示页
        emptyView = view.findViewById(R.id.empty_view);
        TextView tvTips = emptyView.findViewById(R.id.tv_title);
        TextView tvOperation = emptyView.findViewById(R.id.tv_content);
        tvOperation.setVisibility(View.GONE);
        tvTips.setText("暂无数据");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view requests page 1 directly, without clearing the adapter or
                // resetting the page field.
                requestData(1);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置下拉刷新和加载更多的监听
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and page is reset before the request, so the next
                // load-more asks for page 2.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                requestData(1);
            }
        });

        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The field is raised before the request; onError lowers it again if this page
                // fails.
                page++;
                requestData(page);
            }
        });

        //每次进入页面刷新数据(从第一页开始)
        list.refresh();

        return view;
    }

    /**
     * 销毁view时unbinder掉bufferknife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 网络请求数据
     */
    private void requestData(final int page) {
        // The tag ties this request to cancelTag in onDestroyView. range comes from the static
        // Address_PopWindow.selectId and token from UserManager, e.g. the third load-more posts
        // page=3, sort=2.
        OkGo.<OpenAgreeModel>post("https://userif.example/Liuopen/openlist")//
                .tag(this)//
                .params("page", page)
                .params("sort", "2")
                .params("range", Address_PopWindow.selectId)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .execute(new JsonCallback<OpenAgreeModel>() {
                    @Override
                    public void onSuccess(Response<OpenAgreeModel> response) {
                        // Only a null data list ends paging or shows the empty view; an empty
                        // non-null list passes through addAll or setDataList.
                        if (response.body().getData() != null) {
                            dataList = response.body().getData();
                            //第一页数据需要替换所有数据
                            if (page != 1)
                                mDataAdapter.addAll(dataList);
                             else
                            mDataAdapter.setDataList(dataList);
                        } else {
                            // On a later page, null data means there is nothing more to load. On
                            // page 1 it clears the rows, shows the empty view and expands
                            // OpenFragment.ablBar.
                            if (page != 1) {
                                list.setNoMore(true);
                            } else {
                                mDataAdapter.clear();
                                list.setEmptyView(emptyView);
                                OpenFragment.ablBar.setExpanded(true);
                            }
                        }
                        // Both branches reach this line, so the refresh or load-more indicator
                        // always stops after a successful response.
                        list.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<OpenAgreeModel> response) {
                        // Failures are logged, and the rows shown stay as they were. The refresh
                        // or load-more indicator ends; a failed load-more gives its page back, so
                        // the next one asks for that page again.
                        Log.d("error", "网络请求错误");
                        // The page parameter decides this, but the field is what gets rolled back:
                        // if page 3 fails, the field goes back to 2 and the next load-more asks
                        // for 3 again.
                        if (page != 1) StartFragment.this.page--;
                        list.refreshComplete(REQUEST_COUNT);
                    }
                });
    }
}

/*
 * Shows the receivables list from the same endpoint and model as PayerFragment, sending type "2",
 * and opens YdDetailActivity for a tapped row. Unlike PayerFragment, it loads once directly from
 * onCreateView rather than through refresh(), and it does not observe YuEEvent. It reloads only on
 * a pull or a retry tap. requestData() appends to list, and the pull path clears it first.
 */
package com.renretia.ybt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.YdDetailActivity;
import com.renretia.ybt.adapter.RecverAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.Payer;

import java.util.ArrayList;
import java.util.List;

public class ReceivablesFragment extends BaseFragment {
    private static final String TAG = "PayerFragment";
    @BindView(R.id.payer_list)
    LRecyclerView payerList;
    Unbinder unbinder;
    @BindView(R.id.payer_tv_yd)
    TextView Tv_yd;
    private RecverAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<Payer.DataEntity.ItemEntity> list = new ArrayList<>();
    View error_view;
    TextView tv_content;
    RelativeLayout rl_refresh;
    ImageView iv_logo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment_payer layout, so it shares its view ids, including error_view2, with
        // PayerFragment.
        View view = inflater.inflate(R.layout.fragment_payer, container, false);
        unbinder = ButterKnife.bind(this, view);

        adapter = new RecverAdapter(getActivity());

        /**
         * 加载失败时显示的视图
         */
        error_view = view.findViewById(R.id.error_view2);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);

        // adapter must already exist here, because the wrapper is built around it and is what
        // payerList and the click listener use.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        payerList.setAdapter(mLRecyclerViewAdapter);
        payerList.setLayoutManager(new LinearLayoutManager(getActivity()));

        payerList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                list.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                requestData();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Every row opens YdDetailActivity with type "1", YD_ID and yue_type. Only the
                    // open extra varies: it is "1" when the entry's type is "1" and "0" otherwise.
                    // Any exception thrown while reading the entry or starting the activity is
                    // caught and ignored.
                    if (list.get(position).getType().equals("1")) {
                        startActivity(new Intent(getActivity(), YdDetailActivity.class).putExtra("type", "1").putExtra("YD_ID", list.get(position).getValue_code()).putExtra("yue_type", list.get(position).getYue_type()).putExtra("open", "1"));
                    } else {
                        startActivity(new Intent(getActivity(), YdDetailActivity.class).putExtra("type", "1").putExtra("YD_ID", list.get(position).getValue_code()).putExtra("yue_type", list.get(position).getYue_type()).putExtra("open", "0"));
                    }
                } catch (Exception e) {

                }
            }
        });

        // Calling requestData() directly skips payerList.refresh(), so the first load neither runs
        // the refresh listener nor clears the list first.
        requestData();
        return view;

    }

    /**
     * 获取收款人列表
     */
    protected void requestData() {

        // type "2" is the only request parameter that differs from PayerFragment's call.
        OkGo.<Payer>post("https://userif.example/Liutest/ylist")//传递入参
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("type", "2")
                .execute(new JsonCallback<Payer>() {
                    @Override
                    //必须和Callback的泛型一致
                    public void onSuccess(Response<Payer> response) {
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData().getItem());
                            Tv_yd.setVisibility(View.GONE);
                            adapter.setDataList(list);
                        } else {
                            Tv_yd.setVisibility(View.VISIBLE);

                        }
                        // Unlike PayerFragment, the adapter is told to redraw in both branches,
                        // including when data is null.
                        adapter.notifyDataSetChanged();
                        payerList.refreshComplete(0);
                    }

                    @Override
                    public void onError(Response<Payer> response) {
                        super.onError(response);
                        // Shows the failure view in place of the list. Tapping rl_refresh retries
                        // the request. The refresh spinner ends here too.
                        payerList.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.loadfailure);
                        tv_content.setText("加载失败，请点击刷新");
                        rl_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestData();
                            }
                        });
                        payerList.refreshComplete(0);
                    }
                });
    }


    /**
     * ReceivablesFragment_ViewBinding routes taps on the payer_tv_yd notice to this method.
     */
    @OnClick(R.id.payer_tv_yd)
    public void onViewClicked() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }
}

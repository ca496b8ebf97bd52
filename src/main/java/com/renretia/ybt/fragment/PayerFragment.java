/*
 * Shows a pull-to-refresh list of payer entries fetched from a server with OkGo, and opens a
 * detail screen when an entry is tapped. onCreateView binds the views, puts RecverAdapter inside
 * an LRecyclerViewAdapter, registers the fragment as an Observer of YuEEvent, and starts the first
 * load through payerList.refresh(). Pull-to-refresh, a YuEEvent notification and a tap on the
 * error view's retry area all end in requestData(), which appends the server items to the shared
 * list field. The refresh and update paths clear that list first, so rows are not duplicated.
 * onDestroyView undoes the binding, the pending requests and the observer registration.
 */
package com.renretia.ybt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.MorePeopleYdDetailActivity;
import com.renretia.ybt.activity.YdDetailActivity;
import com.renretia.ybt.adapter.RecverAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.Payer;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PayerFragment extends BaseFragment implements Observer {
    private static final String TAG = "PayerFragment";
    @BindView(R.id.payer_list)
    LRecyclerView payerList;

    Unbinder unbinder;
    @BindView(R.id.payer_tv_yd)
    TextView Tv_yd;
    private RecverAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * The click handler reads entries from this list by the clicked position, so it must hold the
     * same items, in the same order, as were handed to the adapter.
     */
    private List<Payer.DataEntity.ItemEntity> list = new ArrayList<>();
    private DividerDecoration divider;
    View error_view;
    TextView tv_content;
    RelativeLayout rl_refresh;
    ImageView iv_logo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payer, container, false);
        // This registration is paired with deleteObserver in onDestroyView. While it is in place,
        // each YuEEvent notification reloads the list through update().
        YuEEvent.getClassEvent().addObserver(this);
        // Binding has to come before initView() and the refresh listener setup, because payerList
        // and Tv_yd stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);

    divider = new DividerDecoration.Builder(getActivity())
            .setHeight(R.dimen.default_divider_height)
            .setPadding(R.dimen.default_divider_padding)
            .setColorResource(R.color.bacground)
            .build();

        initView();

        /**
         * 加载失败时显示的视图
         */
        error_view = view.findViewById(R.id.error_view2);
        // The error view's children are looked up once here, so onError only has to set their
        // image, text and click handler.
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);
        /**
         * 刷新
         */
        payerList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onSuccess appends with addAll, so the list must be cleared before each request.
                // For example, 3 rows followed by a pull without this clear would show 6 rows.
                list.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                requestData();
            }
        });


        // This call is the only initial load here. It fires the refresh listener above, which
        // calls requestData().
        payerList.refresh();

        return view;
    }

    /**
     * 获取付款人列表
     */
    protected void requestData() {

        // Sends type "1" to the same endpoint that ReceivablesFragment calls with type "2". The
        // token comes from preferences and is an empty string if none is stored. tag(this) is what
        // lets onDestroyView cancel the request.
        OkGo.<Payer>post("https://userif.example/Liutest/ylist")//传递入参
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("type", "1")
                .execute(new JsonCallback<Payer>() {
                    @Override
                    //必须和Callback的泛型一致
                    public void onSuccess(Response<Payer> response) {
                        // A null data object counts as no entries: the Tv_yd notice is shown and
                        // the list keeps what it already had. The refresh spinner is stopped in
                        // both branches.
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData().getItem());
                            Tv_yd.setVisibility(View.GONE);
                            adapter.setDataList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            Tv_yd.setVisibility(View.VISIBLE);
                        }
                        payerList.refreshComplete(0);
                    }

                    @Override
                    public void onError(Response<Payer> response) {
                        super.onError(response);
                        Log.d(TAG, "onSuccess:4444444 " + response.body());
                        // The error view replaces the empty list. Tapping rl_refresh retries the
                        // request. The refresh spinner ends here too.
                        payerList.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.loadfailure);
                        tv_content.setText("加载失败，请点击刷新");
                        // setOnClickListener replaces any listener set by an earlier failure, so
                        // each tap starts a single retry. The retry does not clear the list.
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
     * 初始化RecyclerView
     */
    private void initView() {
        // RecverAdapter holds the rows, and the LRecyclerViewAdapter wrapping it is what payerList
        // and the item click listener use.
        adapter = new RecverAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        payerList.setAdapter(mLRecyclerViewAdapter);
        payerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The screen depends on yue_type: "1" opens YdDetailActivity with yue_type passed
                // along, and any other value opens MorePeopleYdDetailActivity. The open extra is
                // "1" when the entry's type is "1" and "0" otherwise. Every intent carries type
                // "2" and YD_ID set to value_code. For example, type "1" with yue_type "2" opens
                // MorePeopleYdDetailActivity with open "1" and no yue_type extra. Any exception
                // thrown while reading the entry or starting the activity is caught and ignored,
                // so the tap then does nothing.
                try {
                    if (list.get(position).getType().equals("1")) {
                        if (list.get(position).getYue_type().equals("1")) {
                            startActivity(new Intent(getActivity(), YdDetailActivity.class).putExtra("type", "2").putExtra("YD_ID", list.get(position).getValue_code()).putExtra("yue_type", list.get(position).getYue_type()).putExtra("open", "1"));

                        } else {
                            startActivity(new Intent(getActivity(), MorePeopleYdDetailActivity.class).putExtra("type", "2").putExtra("YD_ID", list.get(position).getValue_code()).putExtra("open", "1"));

                        }
                    } else {
                        if (list.get(position).getYue_type().equals("1")) {
                            startActivity(new Intent(getActivity(), YdDetailActivity.class).putExtra("type", "2").putExtra("YD_ID", list.get(position).getValue_code()).putExtra("yue_type", list.get(position).getYue_type()).putExtra("open", "0"));

                        } else {
                            startActivity(new Intent(getActivity(), MorePeopleYdDetailActivity.class).putExtra("type", "2").putExtra("YD_ID", list.get(position).getValue_code()).putExtra("yue_type", list.get(position).getYue_type()).putExtra("open", "0"));

                        }
                    }
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
        // Removing the observer keeps update() from reloading into a fragment whose views are
        // gone.
        YuEEvent.getClassEvent().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The notification value is only used in this check. The reload uses the same
        // clear-then-request steps as pull-to-refresh.
        if (arg.toString() != null) {
            list.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            requestData();
        }
    }
}

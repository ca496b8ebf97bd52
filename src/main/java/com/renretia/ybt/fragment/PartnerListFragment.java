/*
 * Shows the user's partners as letter groups in an expandable list, with a letter index beside it,
 * plus a keyword search that swaps in a flat results list. initData fetches the grouped list into
 * list_partner, which both the expandable list and the index read, so one refresh updates both and
 * then expands every group. A keyboard search calls serch, which reloads the grouped list when the
 * box is empty or else posts the keyword and shows the results list in place of the grouped panel.
 * Every request is tagged with this fragment and cancelled in onDestroyView after the views are
 * unbound.
 */
package com.renretia.ybt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.PartnerDetailActivity;
import com.renretia.ybt.adapter.PartnerListAdapter;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.PartnerListModel;
import com.renretia.ybt.model.SerchPartnerModel;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class PartnerListFragment extends BaseFragment {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.expandlv_partner)
    MyExpandableListView expandListView;
    @BindView(R.id.lv_partner_right)
    ListView lv_Right;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.lv_partnerList)
    ListView lv_partnerList;
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.ll_serch)
    LinearLayout llSerch;
    @BindView(R.id.rl_partner)
    RelativeLayout rl_partner;
    @BindView(R.id.et_serch)
    EditText et_serch;
    Unbinder unbinder;
    /**
     * Shared by the expandable list adapter and the index adapter; it is cleared and refilled in
     * place so both keep the same reference.
     */
    private List<PartnerListModel.DataBean> list_partner = new ArrayList<>();//约定伙伴相关数据
    /**
     * Backs searchAdapter; refilled in place the same way.
     */
    private List<SerchPartnerModel.DataBean> list_serch = new ArrayList<>();
    private static final String TAG = "PartnerListFragment";
    private Baseadapter searchAdapter;//查询约定伙伴

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_list, container, false);
        // A clickable root consumes touches so they do not reach views beneath this fragment.
        view.setClickable(true);
        unbinder = ButterKnife.bind(this, view);
        // The header keeps only its title; back button, divider and head view are hidden.
        ivHeaderBack.setVisibility(View.GONE);
        headLine.setVisibility(View.GONE);
        tvHeader.setText(getString(R.string.hb));
        view_head.setVisibility(View.GONE);
        // Adapters and listeners must exist before initData's callback calls notifyDataSetChanged
        // on them.
        initview();
        initData();
        return view;
    }

    //初始化数据
    public void initData() {
        // Token comes from preferences with an empty string as default; the callback is built with
        // the activity.
        OkGo.<PartnerListModel>get("https://userif.service.example/Weifriendslist/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(getActivity()).getString("token", ""))
                .execute(new DialogCallback<PartnerListModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<PartnerListModel> response) {
                        LogUtils.d(TAG, "onSuccess: ddddddddddddddddddddddddddd");
                        // Null data leaves the lists, adapters and panel visibility untouched.
                        if (response.body().getData() != null) {
                            list_partner.clear();
                            list_partner.addAll(response.body().getData());
                            partnerListAdapter.notifyDataSetChanged();
                            ((Baseadapter) lv_Right.getAdapter()).notifyDataSetChanged();
                            // Switches back from search results to the grouped panel.
                            rl_partner.setVisibility(View.VISIBLE);
                            lv_partnerList.setVisibility(View.GONE);
                            // Group i is list_partner item i, so three letters expand groups 0, 1
                            // and 2 and all children show at once.
                            for (int i = 0; i < list_partner.size(); i++) {//逐步展开子节点
                                expandListView.expandGroup(i);
                            }
                        }
                    }
                });
    }


    private PartnerListAdapter partnerListAdapter;

    private void initview() {
        // A null indicator removes the expand arrow drawn beside each group.
        expandListView.setGroupIndicator(null);
        partnerListAdapter = new PartnerListAdapter(getActivity(), list_partner);

        // One index row per group showing its letter; built on list_partner, so row position
        // equals group position, which the click handler below relies on.
        lv_Right.setAdapter(new Baseadapter<PartnerListModel.DataBean>(list_partner, MyApplication.context, R.layout.item_lv_partner) {
            @Override
            public void convert(ViewHolder viewHolder, PartnerListModel.DataBean dataBean) {
                viewHolder.setText(R.id.tv_item_right, dataBean.getLetter());
            }
        });

        expandListView.setAdapter(partnerListAdapter);

        lv_Right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandListView.requestFocusFromTouch();
                // Tapping index row 2 selects group 2, the third letter group.
                expandListView.setSelectedGroup(position);
            }
        });//伙伴导航

        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The partner id is read from the tapped group's info list at the child position.
                startActivity(new Intent(getActivity(), PartnerDetailActivity.class)
                        .putExtra("id", list_partner.get(groupPosition).getInfo().get(childPosition).getId()));
                return true;
            }
        });

        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click handled, so tapping a group header never
                // collapses or expands it.
                return true;
            }
        });

        //列表查询
        searchAdapter = new Baseadapter<SerchPartnerModel.DataBean>(list_serch, getActivity(), R.layout.item_expandlv_child) {
            @Override
            public void convert(ViewHolder viewHolder, SerchPartnerModel.DataBean dataBean) {
                viewHolder.setText(R.id.tv_child_name, dataBean.getNickname());
                ImageView iv_head = viewHolder.getView(R.id.iv_child_logo);
                Glide.with(MyApplication.context)
                        .load(dataBean.getHead_images())
                        .asBitmap()
                        .placeholder(R.drawable.lgo_head)
                        .into(iv_head);
            }
        };
        lv_partnerList.setAdapter(searchAdapter);
        lv_partnerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes list_serch directly, the list the adapter was built on.
                startActivity(new Intent(getActivity(), PartnerDetailActivity.class)
                        .putExtra("id", list_serch.get(position).getId()));
            }
        });

        et_serch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is handled; any other action returns false so default
                // editor handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    serch();
                    flag = true;
                }
                return flag;
            }
        });
    }

    //约定伙伴关键字查询
    private void serch() {
        // An empty box reloads the grouped list rather than searching; a box holding only spaces
        // is not equal to "" and is sent as a keyword.
        if (et_serch.getText().toString().equals("")) {
            initData();
        } else {
            //查询列表请求
            OkGo.<SerchPartnerModel>post("https://userif.service.example/Weifriendsearch/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                    .params("username", et_serch.getText().toString())
                    .execute(new JsonCallback<SerchPartnerModel>() {
                        @Override
                        public void onSuccess(Response<SerchPartnerModel> response) {
                            Log.d("PartnerListFragment", "1111111onSuccess: " + response.body());
                            if (response.body() != null) {
                                // Status is compared as the string "200".
                                if (response.body().getStatus().equals("200")) {
                                    lv_partnerList.setVisibility(View.VISIBLE);
                                    rl_partner.setVisibility(View.GONE);
                                    // With null data the results list still becomes visible but
                                    // keeps its previous rows.
                                    if (response.body().getData() != null) {
                                        list_serch.clear();
                                        list_serch.addAll(response.body().getData());
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Any other status only hides the results list; the grouped
                                    // panel's visibility is left as it is.
                                    lv_partnerList.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so no callback should touch them after this point.
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }


    @OnClick(R.id.ll_serch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_serch://查询
                break;
        }
    }
}

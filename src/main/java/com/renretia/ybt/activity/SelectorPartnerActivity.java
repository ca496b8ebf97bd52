/*
 * Shows the partners from the server as letter groups in an expandable list, with a side list of
 * letters that jumps to the matching group. A search box swaps that view for a flat list of search
 * results. Tapping a partner in either list opens ZhiJiePayActivity with that partner's id.
 * list_partner is shared by the group adapter and the letter adapter, and list_serchResult backs
 * the search list. initView must run before initData, because the load callback reads et_serch and
 * both adapters.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.PartnerListAdapter;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.PartnerListModel;
import com.renretia.ybt.model.SerchPartnerModel;
import com.renretia.ybt.util.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class SelectorPartnerActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.rl_selector_partner)
    RelativeLayout rl_selector_partner;
    @BindView(R.id.elv_selector_partner)
    MyExpandableListView expandListView;
    @BindView(R.id.lv_right)
    ListView lv_Right;
    @BindView(R.id.ll_serch)
    LinearLayout llSerch;
    @BindView(R.id.lv_serchParner)
    ListView lv_serchParner;
    /**
     * Each element is one letter group: getLetter() is its heading and getInfo() holds its
     * partners. The group order here is also the row order of the letter list.
     */
    private List<PartnerListModel.DataBean> list_partner = new ArrayList<>();
    private PartnerListAdapter partnerListAdapter;
    private EditText et_serch;
    private static final String TAG = "SelectorPartnerActivity";
    /**
     * Adapter for lv_serchParner, built on list_serchResult, which serch() refills.
     */
    private Baseadapter baseadapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_partner);
        // Binding has to happen before initView, since initView uses the bound list views.
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.selector_partner));
        // initView runs first so that et_serch and the adapters exist before initData's callback
        // can use them.
        initView();
        initData();
    }

    private void initData() {
        // Loads the full partner list. It runs on create and again whenever the search box becomes
        // empty. It acts only when data is non-null and the box is still empty, and then hides the
        // search list and shows the grouped view.
        OkGo.<PartnerListModel>get("https://api.example/Weifriendslist/rest").tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .execute(new DialogCallback<PartnerListModel>(this) {
                    @Override
                    public void onSuccess(Response<PartnerListModel> response) {
                        if (response.body().getData()!=null && et_serch.getText().toString().equals("")){
                            lv_serchParner.setVisibility(View.GONE);
                            rl_selector_partner.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled in place rather than replaced.
                            // partnerListAdapter and the right index adapter were both built on
                            // this same list instance, so both are told of the change.
                            list_partner.clear();
                            list_partner.addAll(response.body().getData());
                            partnerListAdapter.notifyDataSetChanged();
                            ((Baseadapter) lv_Right.getAdapter()).notifyDataSetChanged();
                            // Every group is expanded so all partners show. Group clicks are
                            // consumed below, so the groups stay open.
                            for (int i = 0; i < list_partner.size(); i++) {
                                expandListView.expandGroup(i);
                            }
                        }
                    }
                });
    }

    private void initView() {
        // Passing null removes the default expand and collapse arrow from each group.
        expandListView.setGroupIndicator(null);
        partnerListAdapter = new PartnerListAdapter(this, list_partner);
        // The letter list shows one row per group, with that group's letter, from the same
        // list_partner.
        Baseadapter adapter = new Baseadapter<PartnerListModel.DataBean>(list_partner, MyApplication.context, R.layout.item_lv_partner) {
            @Override
            public void convert(ViewHolder holder, PartnerListModel.DataBean dataBean) {
                holder.setText(R.id.tv_item_right, dataBean.getLetter());
            }
        };
        lv_Right.setAdapter(adapter);
        expandListView.setAdapter(partnerListAdapter);
        lv_Right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandListView.requestFocusFromTouch();
                // A tap on letter row N selects group N. This only works because both views are
                // driven by list_partner in the same order.
                expandListView.setSelectedGroup(position);
            }
        });
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The id comes from the tapped child inside the tapped group's info list.
                startActivity(new Intent(MyApplication.context, ZhiJiePayActivity.class)
                        .putExtra("id", list_partner.get(groupPosition).getInfo().get(childPosition).getId()));
                // Returning true marks the child click as handled.
                return true;
            }
        });
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so a group cannot be collapsed by
                // tapping it.
                return true;
            }
        });
        // et_serch is looked up by hand, not bound. The textWatcher field is already set by its
        // initializer, because field initializers run before onCreate.
        et_serch = findViewById(R.id.et_serch_selectorPart);
        et_serch.addTextChangedListener(textWatcher);
        // Each search row shows the nickname and loads the head image with Glide, using a
        // placeholder until it arrives.
        baseadapter = new Baseadapter<SerchPartnerModel.DataBean>(list_serchResult, this, R.layout.item_expandlv_child) {
            @Override
            public void convert(ViewHolder holder, SerchPartnerModel.DataBean dataBean) {
                holder.setText(R.id.tv_child_name, dataBean.getNickname());
                ImageView iv_head = holder.getView(R.id.iv_child_logo);
                Glide.with(MyApplication.context)
                        .load(dataBean.getHead_images())
                        .asBitmap()
                        .placeholder(R.drawable.lgo_head)
                        .into(iv_head);
            }
        };
        lv_serchParner.setAdapter(baseadapter);
        lv_serchParner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is taken from list_serchResult at the tapped row, which matches the
                // adapter's rows.
                startActivity(new Intent(MyApplication.context, ZhiJiePayActivity.class)
                        .putExtra("id", list_serchResult.get(position).getId()));
            }
        });


    }

    @OnClick({R.id.iv_header_back, R.id.ll_serch})
    public void onViewClicked(View view) {
        // Only the back button acts. A click on ll_serch reaches the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Backing list for the search adapter. It is cleared and refilled in place, so the adapter
     * keeps a reference to the same instance.
     */
    private List<SerchPartnerModel.DataBean> list_serchResult = new ArrayList<>();

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // serch() runs on every text change, so each keystroke either reloads the full list or
            // sends a new search.
            serch();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void serch() {
        // An empty box reloads the full list. initData's callback then hides the search list and
        // shows the groups again.
        if (et_serch.getText().toString().equals("")){
            initData();
        }else {
            // The query is captured so the callback can compare it with the box's text when the
            // answer arrives.
            final String username = et_serch.getText().toString();
            OkGo.<SerchPartnerModel>post("https://api.example/Weifriendsearch/rest").tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("username", username)
                    .execute(new JsonCallback<SerchPartnerModel>() {
                        @Override
                        public void onSuccess(Response<SerchPartnerModel> response) {
                            Log.d(TAG, "1111111onSuccess: " + response.body());
                            // An answer for text the box no longer holds is dropped.
                            if (response.body() != null && username.equals(et_serch.getText().toString())) {
                                // Status "200" shows the search list and hides the groups. If data
                                // is null, the earlier results stay. Any other status hides the
                                // search list without showing the groups again.
                                if (response.body().getStatus().equals("200")) {
                                    lv_serchParner.setVisibility(View.VISIBLE);
                                    rl_selector_partner.setVisibility(View.GONE);
                                    if (response.body().getData() != null) {
                                        list_serchResult.clear();
                                        list_serchResult.addAll(response.body().getData());
                                        baseadapter.notifyDataSetChanged();
                                    }
                                } else {
                                    lv_serchParner.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }

    }
}

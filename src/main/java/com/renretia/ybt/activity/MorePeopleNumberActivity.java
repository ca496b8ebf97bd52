/*
 * Lists the payout terms of one order. getdata, an override of a BaseActivity hook, posts the
 * token and the "YD_ID" order id. Non-null data appends its items to list, builds the adapter with
 * the total count and shows the send-money layout. Null data shows the empty-list text instead.
 * Tapping a term whose num differs from that count opens MorePersionListActivity for the term;
 * otherwise a toast is shown.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.MoreNumListAdapter;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.MoreNumList;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class MorePeopleNumberActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.lv_list_number)
    ListView lvListNumber;
    @BindView(R.id.no_num_list)
    TextView noNumList;
    @BindView(R.id.rel_send_money)
    RelativeLayout relSendMoney;
    @BindView(R.id.linear_send_money)
    LinearLayout linearSendMoney;
    /**
     * Appended to in getdata and shared with the adapter and the click handler, so a tapped
     * position indexes the row it shows.
     */
    private List<MoreNumList.DataEntity.ItemEntity> list = new ArrayList<>();
    private List<String> list_num = new ArrayList<>();
    private MoreNumListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_people_number);
        ButterKnife.bind(this);
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvHeader.setText("放款期数");

    }

    @Override
    protected void getdata() {
        super.getdata();
        OkGo.<MoreNumList>post("https://api.app.example/Numlist/rest").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("order_id", getIntent().getStringExtra("YD_ID"))
                .execute(new DialogCallback<MoreNumList>(this) {

                    @Override
                    public void onSuccess(Response<MoreNumList> response) {
                        Log.d("aaaaaaaaaa", "onSuccess: " + response.body().toString());
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData().getItem());
                            // count stays a string; the adapter gets it as is, and the click
                            // handler parses it on each tap.
                            initlist(response.body().getData().getCount());
                            // The send-money area is made visible only on this path.
                            relSendMoney.setVisibility(View.VISIBLE);
                        } else {
                            noNumList.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * count must parse as an integer, since Integer.valueOf runs on every tap; e.g. with count
     * "4", a row whose num is 4 only shows the toast.
     */
    private void initlist(final String count) {
        listAdapter = new MoreNumListAdapter(list, this, count);
        lvListNumber.setAdapter(listAdapter);
        lvListNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // a term is fully paid out once its num reaches the total count
                if (list.get(position).getNum()!=Integer.valueOf(count)) {
                    // The term, not the row position, is sent, turned into text by the + ""
                    // concatenation; e.g. term 2 goes as "2".
                    startActivity(new Intent(MorePeopleNumberActivity.this, MorePersionListActivity.class)
                            .putExtra("YD_ID", getIntent().getStringExtra("YD_ID"))
                            .putExtra("num", list.get(position).getTerm() + ""));
                } else {
                    ToastMgr.builder.display("该期已全部放完");
                }
            }
        });
    }

    @OnClick(R.id.linear_send_money)
    public void onViewClicked() {
    }
}

/*
 * Shows the payees of one order with their name, phone, logo and a status label. getdata, an
 * override of a BaseActivity hook, posts the order id and the saved token. A "200" status hands
 * the response to initList; anything else shows the server message and closes the activity.
 * initList binds the rows and adds a click handler. That handler opens YdDetailActivity for rows
 * that are not open and whose status is neither "0" nor "1". It passes on the order id, the row's
 * bid and this activity's own "open" extra.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.MorePersionList;
import com.renretia.ybt.util.ToastMgr;

import java.util.List;

/**
 * Payee list for the order whose id is given as the "YD_ID" extra.
 */
public class MorePeopleActivity extends BaseActivity {


    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.lisView)
    ListView lisView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_people);
        ButterKnife.bind(this);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("收款人列表");
    }

    @Override
    protected void getdata() {
        super.getdata();
        // The token is read from preferences through the application context and is "" when none
        // is saved.
        OkGo.<MorePersionList>post("https://api.app.example/Liufriends/bnamelist").tag(this)
                .params("order_id", getIntent().getStringExtra("YD_ID"))
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .execute(new DialogCallback<MorePersionList>(this) {
                    @Override
                    public void onSuccess(Response<MorePersionList> response) {
                        // Only the status text "200" fills the list; e.g. "500" shows the toast
                        // and closes the screen.
                        if (response.body().getStatus().equals("200")) {
                            initList(response);
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                            finish();
                        }

                    }
                });


    }

    private void initList(Response<MorePersionList> response) {
        // The same list backs the adapter and the click handler, so a tapped position indexes the
        // row it shows.
        final List<MorePersionList.DataEntity> list = response.body().getData();
        //创建适配器
        lisView.setAdapter(new Baseadapter<MorePersionList.DataEntity>(list, this, R.layout.item_persion_list) {
            @Override
            public void convert(ViewHolder holder, MorePersionList.DataEntity dataEntity) {
                // Concatenating with "" shows a null name or phone as the text "null" rather than
                // failing.
                holder.setText(R.id.tv_name, dataEntity.getBname() + "");
                holder.setText(R.id.tv_phone, dataEntity.getBphone() + "");
                ImageView iv_top = holder.getView(R.id.iv_top);
                Glide.with(MyApplication.context).load(dataEntity.getBlogo()).asBitmap().placeholder(R.drawable.lgo_head).into(iv_top);
                TextView tv_status = holder.getView(R.id.tv_status);
                // Blue is set first on every row; the two flag checks below switch it to red only
                // for flagged rows.
                tv_status.setTextColor(Color.parseColor("#3131FF"));
                // Statuses without a case, such as "4", set no label text here.
                switch (dataEntity.getStatus()) {
                    case "0":
                        holder.setText(R.id.tv_status, "待付款");
                        break;
                    case "1":
                        holder.setText(R.id.tv_status, "招人中");
                        break;
                    case "2":
                        holder.setText(R.id.tv_status, "约定进行中");
                        break;

                    case "3":
                        holder.setText(R.id.tv_status, "进行中-有协商");
                        break;
                    case "5":
                        holder.setText(R.id.tv_status, "已完成");
                        break;
                    case "6":
                        holder.setText(R.id.tv_status, "已关闭");
                        break;
                }
                // The flag checks run after the switch and override its label. When both flags are
                // "1", the payment-change label wins because it is set last; both labels are red.
                if (dataEntity.getPay_status().equals("1")) {
                    holder.setText(R.id.tv_status, "约定有协商");
                    tv_status.setTextColor(Color.parseColor("#FE5558"));
                }
                if (dataEntity.getV_is_modify().equals("1")) {
                    holder.setText(R.id.tv_status, "报酬有修改");
                    tv_status.setTextColor(Color.parseColor("#FE5558"));
                }
            }
        });
        lisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // E.g. status "2" with open "0" opens the detail, while status "0", status "1" or
                // open "1" do nothing.
                if (!list.get(position).getOpen().equals("1") && !list.get(position).getStatus().equals("0") && !list.get(position).getStatus().equals("1")) {
                    startActivity(new Intent(MorePeopleActivity.this, YdDetailActivity.class)
                            .putExtra("type", "2").putExtra("YD_ID", getIntent().getStringExtra("YD_ID")).putExtra("bid", list.get(position).getBid()).putExtra("open", getIntent().getStringExtra("open")));
                }
            }
        });
    }
}

/*
 * Shows how one person's payments for an order break down. It posts the order id, bid, yue_type
 * and lenders from the intent, then fills a header with the name, total and contact, lists each
 * instalment, and shows a termination block when the stop flag is "1". onCreate binds the views
 * and sets the title, and the request is made in the getdata override.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.SendDetail;
import com.renretia.ybt.util.ToastMgr;

import java.util.List;

public class SendMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.price_tv_yd_name)
    TextView priceTvYdName;
    @BindView(R.id.price_tv_money)
    TextView priceTvMoney;
    @BindView(R.id.price_iv_top)
    ImageView priceIvTop;
    @BindView(R.id.price_tv_name)
    TextView priceTvName;
    @BindView(R.id.rel_finsh_detail)
    LinearLayout finsh_yd_rel;
    @BindView(R.id.price_listView)
    ListView priceListView;
    @BindView(R.id.yd_price)
    TextView ydPrice;
    @BindView(R.id.th_price)
    TextView thPrice;
    @BindView(R.id.pay_price)
    TextView payPrice;
    /**
     * The lenders value sent with the request. It is "1" unless the intent supplies another.
     */
    private String lenders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_detail);
        ButterKnife.bind(this);


        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title reads "single-person payment details".
        tv_Header.setText("单人报酬详情");

    }

    @Override
    protected void getdata() {
        super.getdata();
        // A missing lenders extra falls back to "1". An extra of "3" would be sent as "3".
        if(getIntent().getStringExtra("lenders")!=null){
            lenders=getIntent().getStringExtra("lenders");
        }else {
            lenders="1";
        }

        // order_id, bid and yue_type are read from the intent; bid and yue_type may be null.
        OkGo.<SendDetail>post("https://api.example/Liufkinfo/flist").
                tag(this).params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("order_id", getIntent().getStringExtra("YD_ID"))
                .params("bid", getIntent().getStringExtra("bid"))
                .params("yue_type", getIntent().getStringExtra("yue_type"))
                .params("lenders",lenders)

                .execute(new DialogCallback<SendDetail>(this) {
                    @Override
                    public void onSuccess(Response<SendDetail> response) {
                        // Any exception in this block is caught and ignored. For example, a null
                        // stop field would stop the filling partway and leave the remaining views
                        // as they were.
                        try {
                            if (response.body().getData() != null) {
                                // The name and phone come from the first item, so they are shown
                                // only when the item list is non-empty.
                                if (response.body().getData().getItem() != null && !response.body().getData().getItem().isEmpty()) {
                                    priceTvName.setText(response.body().getData().getItem().get(0).getBname() + "  (" + response.body().getData().getItem().get(0).getBphone() + ")");
                                }
                                // The order name and total come from the data object itself, so
                                // they are set even when the item list is empty.
                                priceTvYdName.setText(response.body().getData().getName());
                                priceTvMoney.setText(response.body().getData().getPrice_all());
                                // The list is built only when items are present. An empty list
                                // still produces an adapter that shows no rows.
                                if (response.body().getData().getItem() != null) {
                                    initList(response.body().getData().getItem());
                                }
                                // Stop "1" shows the block with the three stop amounts. Any other
                                // value hides it.
                                if (response.body().getData().getStop().equals("1")){
                                    finsh_yd_rel.setVisibility(View.VISIBLE);
                                    ydPrice.setText(response.body().getData().getStop_price());
                                    payPrice.setText(response.body().getData().getStop_pay_price());
                                    thPrice.setText(response.body().getData().getStop_rest_price());
                                }else {
                                    finsh_yd_rel.setVisibility(View.GONE);
                                }
                            } else {
                                // With no data, the server's message is shown as a toast.
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }catch (Exception e){

                        }

                    }
                });

    }

    /**
     * item is final so that convert can read its size for every row.
     */
    private void initList(final List<SendDetail.DataEntity.ItemEntity> item) {
        Baseadapter<SendDetail.DataEntity.ItemEntity> adapter = new Baseadapter<SendDetail.DataEntity.ItemEntity>(item, this, R.layout.item_send_money_datail) {
            @Override
            public void convert(ViewHolder holder, SendDetail.DataEntity.ItemEntity itemEntity) {
                // The code reads as number over total: num "2" with 3 items gives "2/3".
                holder.setText(R.id.yd_tv_value_code, itemEntity.getNum() + "/" + item.size());
                holder.setText(R.id.yd_tv_value_name, itemEntity.getGrant_time());
                holder.setText(R.id.yd_tv_value_price, itemEntity.getPayment_prive());
                RelativeLayout rel_send = holder.getView(R.id.rel_send_money);
                // With exactly one instalment, the rel_send_money section is hidden in that row.
                if (item.size() == 1) {
                    rel_send.setVisibility(View.GONE);

                } else {
                    rel_send.setVisibility(View.VISIBLE);
                }
                TextView textView = holder.getView(R.id.yd_tv_value_modfi);
                // Status "6" shows "paid out", "5" shows "agreement terminated", and anything else
                // shows "not paid". All three use the same background colour.
                if (itemEntity.getStatus().equals("6")) {
                    holder.setText(R.id.yd_tv_value_modfi, "已放款");
                    textView.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
                } else if (itemEntity.getStatus().equals("5")) {
                    holder.setText(R.id.yd_tv_value_modfi, "终止约定");
                    textView.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
                } else {
                    holder.setText(R.id.yd_tv_value_modfi, "未放款");
                    textView.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
                }
            }
        };

        priceListView.setAdapter(adapter);
    }
}

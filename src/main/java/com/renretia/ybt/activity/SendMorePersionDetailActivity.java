/*
 * Shows the reward breakdown for one order. onCreate binds the views, wires the back arrow and
 * sets the title. getdata posts the saved token, the order id kept under "YD_ID", the "num" intent
 * extra and a fixed lenders value of "1", then fills the order name and total from the reply. The
 * reply's item list goes to initList, which builds a ListView adapter whose rows combine each
 * person's name, phone, grant time and avatar with a price display that depends on status. The
 * response handler writes into the bound view fields, so it relies on ButterKnife.bind having
 * already run.
 */
package com.renretia.ybt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.renretia.ybt.model.SendDetail;
import com.renretia.ybt.util.ToastMgr;

import java.util.List;

public class SendMorePersionDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.price_tv_yd_name)
    TextView priceTvYdName;
    @BindView(R.id.price_tv_money)
    TextView priceTvMoney;
    @BindView(R.id.price_listView)
    ListView priceListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_more_persion_detail);
        // Binding has to follow setContentView because the fields are looked up in the inflated
        // layout; without it the listener line below would dereference a null ivHeaderBack.
        ButterKnife.bind(this);
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHeader.setText("报酬详情");
    }


    @Override
    protected void getdata() {
        super.getdata();
        // The request is tagged with the activity. Both preference reads fall back to an empty
        // string when the key is missing, while "num" comes straight from the launching intent and
        // is null if that extra was not set.
        OkGo.<SendDetail>post("https://userif.app.example/Liufkinfo/flist")//
                .tag(this)//
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("order_id", PreferenceHelper.getInstance(this).getString("YD_ID", ""))
                .params("num", getIntent().getStringExtra("num"))
                .params("lenders", "1")
                .execute(new DialogCallback<SendDetail>(this) {
                    @Override
                    public void onSuccess(Response<SendDetail> response) {
                        // Any exception while reading the body or filling the views is caught and
                        // dropped, so the views keep whatever they showed before.
                        try {
                            // When data is null, the reply's message is only shown as a toast and
                            // the header and list keep their old content. The list is rebuilt only
                            // when an item list is present.
                            if (response.body().getData() != null) {
                                priceTvYdName.setText(response.body().getData().getName());
                                priceTvMoney.setText(response.body().getData().getPrice_all());
                                if (response.body().getData().getItem() != null) {
                                    initList(response.body().getData().getItem());
                                }

                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * Each call installs a new adapter, replacing any earlier list contents; rows are inflated
     * from item_more_people_more_num and filled by convert.
     */
    private void initList(final List<SendDetail.DataEntity.ItemEntity> item) {
        priceListView.setAdapter(new Baseadapter<SendDetail.DataEntity.ItemEntity>(item, this, R.layout.item_more_people_more_num) {
            @Override
            public void convert(ViewHolder holder, SendDetail.DataEntity.ItemEntity itemEntity) {
                // Name and phone share one line: name "A" with phone "123" becomes "A  (123)". The
                // grant time is concatenated onto an empty string so it is shown as text whatever
                // its type.
                holder.setText(R.id.tv_name, itemEntity.getBname() + "  (" + itemEntity.getBphone() + ")");
                holder.setText(R.id.tv_phone, "" + itemEntity.getGrant_time());
                ImageView iv_top = holder.getView(R.id.iv_top);
                // The avatar is loaded through the application context and the lgo_head
                // placeholder is shown until the image is ready.
                Glide.with(MyApplication.context).load(itemEntity.getBlogo()).asBitmap()//
                        .placeholder(R.drawable.lgo_head)//
                        .into(iv_top);

                TextView textView = holder.getView(R.id.tv_status);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_price_or_detail = holder.getView(R.id.tv_price_or_detail);

                // statuses 5 and 6 show the payment amount, any other status shows as not yet paid out
                switch (itemEntity.getStatus()) {
                    // For status "6", a mod_tag of "1" moves the amount into tv_price and shows
                    // the "reward changed" label beside it. Any other mod_tag shows the amount
                    // alone in tv_price_or_detail.
                    case "6":
                        if (itemEntity.getMod_tag().equals("1")) {
                            tv_price_or_detail.setVisibility(View.GONE);
                            tv_price_or_detail.setText(itemEntity.getPayment_prive());
                            tv_price.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            tv_price.setText(itemEntity.getPayment_prive());
                            textView.setText("报酬有修改");
                        } else {
                            tv_price_or_detail.setVisibility(View.VISIBLE);
                            // The default branch turns this text red, so the colour is set back to
                            // black here for any row view that went through that branch before.
                            tv_price_or_detail.setTextColor(Color.BLACK);
                            tv_price_or_detail.setText(itemEntity.getPayment_prive());
                            tv_price.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                        }
                        break;
                    // Status "5" always uses the tv_price layout with the "terminate agreement"
                    // label, whatever mod_tag holds.
                    case "5":
                        tv_price_or_detail.setVisibility(View.GONE);
                        tv_price_or_detail.setText(itemEntity.getPayment_prive());
                        tv_price.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        tv_price.setText(itemEntity.getPayment_prive());
                        textView.setText("终止约定");
                        break;
                    // Any other status value, including an empty string, shows the red "not yet
                    // paid out" text and hides both the amount and the label.
                    default:
                        tv_price_or_detail.setTextColor(Color.RED);
                        tv_price_or_detail.setVisibility(View.VISIBLE);
                        tv_price_or_detail.setText("未放款");
                        tv_price.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        break;

                }
            }
        });
    }
}

/*
 * Lists the people on an order with their reward amounts, using the order id saved in preferences
 * under "YD_ID". getdata posts that id and the saved token. A status of "200" passes the response
 * to initList, and any other status toasts the server message and closes the screen. Each row
 * shows nickname, mobile, an avatar loaded with Glide over a placeholder, and price_one in a fixed
 * blue.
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
import com.renretia.ybt.model.Money;
import com.renretia.ybt.util.ToastMgr;

import java.util.List;

public class MoneyListActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.lisView)
    ListView lisView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the activity_more_people layout, which must contain the views bound here.
        setContentView(R.layout.activity_more_people);
        ButterKnife.bind(this);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("报酬列表");
    }

    @Override
    protected void getdata() {
        super.getdata();
        OkGo.<Money>post("https://api.service.example/Weigetperiodslist/showPriceList")
                .tag(this)
                .params("orderid", PreferenceHelper.getInstance(MyApplication.context).getString("YD_ID", ""))
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token",""))
                .execute(new DialogCallback<Money>(this) {
                    @Override
                    public void onSuccess(Response<Money> response) {
                        // Status is compared as the string "200", so a missing status field counts
                        // as failure only if getStatus returns a non-null value.
                        if (response.body().getStatus().equals("200")) {
                            initList(response);
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                            finish();
                        }
                    }
                });
    }

    private void initList(Response<Money> response) {
        List<Money.DataEntity> list = response.body().getData();
        lisView.setAdapter(new Baseadapter<Money.DataEntity>(list, this, R.layout.item_persion_list) {
            @Override
            public void convert(ViewHolder holder, Money.DataEntity dataEntity) {
                // Concatenating with "" turns a null nickname or mobile into the text "null".
                holder.setText(R.id.tv_name, ""+ dataEntity.getNickname());
                holder.setText(R.id.tv_phone, ""+ dataEntity.getMobile());
                ImageView iv_top = holder.getView(R.id.iv_top);
                Glide.with(MyApplication.context).load( dataEntity.getHead_images()).asBitmap().placeholder(R.drawable.lgo_head).into(iv_top);
                TextView tv_status = holder.getView(R.id.tv_status);
                // The color is set on every row, so all rows show the same blue.
                tv_status.setTextColor(Color.parseColor("#3131FF"));
                tv_status.setText( dataEntity.getPrice_one());
            }
        });
    }
}

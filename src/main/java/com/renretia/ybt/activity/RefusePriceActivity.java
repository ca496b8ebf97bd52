/*
 * Lets the user propose a new split of an agreement's price into a paid amount and a returned
 * amount. The price and the current paid and returned amounts come in as intent extras and are
 * shown as labels, and a watcher fills the returned field with the price minus the paid field as
 * that field changes. Tapping the submit text runs Refuse, which checks that both fields are
 * filled and that their sum does not exceed the price, then posts the proposal. On status "200" it
 * waits two seconds and then closes this screen and two related price screens.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.AppManager;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.ModfiyPriceDetal;
import com.renretia.ybt.util.MoneyValueFilter;
import com.renretia.ybt.util.ToastMgr;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class RefusePriceActivity extends BaseActivity {
    private static final String TAG = "RefusePriceActivity";
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.price_content)
    TextView priceContent;
    @BindView(R.id.yd_tv_yd_price)
    TextView ydTvYdPrice;
    @BindView(R.id.yd_tv_pay_price)
    TextView ydTvPayPrice;
    @BindView(R.id.yd_tv_return_price)
    TextView ydTvReturnPrice;
    @BindView(R.id.tv_who_price)
    TextView tvWhoPrice;
    @BindView(R.id.yd_tv_yd_price01)
    TextView ydTvYdPrice01;
    @BindView(R.id.ed_tv_payer_money)
    EditText edTvPayerMoney;
    @BindView(R.id.ed_tv_return_monry)
    EditText edTvReturnMonry;
    @BindView(R.id.linear_return_and_pay)
    LinearLayout linearReturnAndPay;
    @BindView(R.id.tv_post_tj)
    TextView tvPostTj;
    /**
     * Original amount from the "price" extra; both the watcher and the sum check in Refuse measure
     * against it.
     */
    private String price;
    private String payprice;
    private String restprice;
    private String yd_id;
    private String rid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_price);
        ButterKnife.bind(this);
        // The back icon is wired here because the binding only handles clicks on the submit text.
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("修改报酬详情");
        priceContent.setSelected(true);
        price = getIntent().getStringExtra("price");
        payprice = getIntent().getStringExtra("payprice");
        restprice = getIntent().getStringExtra("restprice");
        rid = getIntent().getStringExtra("rid");
        yd_id = getIntent().getStringExtra("YD_ID");
        ydTvPayPrice.setText(payprice);
        ydTvYdPrice.setText(price);
        ydTvReturnPrice.setText(restprice);
        ydTvYdPrice01.setText(price);
        edTvPayerMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edTvReturnMonry.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The refund is whatever remains of the original amount after the paid part
        edTvPayerMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + price);
                try {
                    // Compared as doubles. Empty or unparsable input, or a missing price, throws
                    // here, and the outer catch leaves the returned field as it was.
                    if (Double.valueOf(s.toString()) > Double.valueOf(price)) {
                        // Re-enters this watcher with s equal to price, so the refund becomes
                        // "0.00" for price "100.00".
                        edTvPayerMoney.setText(price);
                        ToastMgr.builder.display("您输入的报酬不能大于本项目报酬");
                    } else {
                        try {
                            Log.d(TAG, "onTextChanged: " + Double.valueOf(s.toString()));
                            edTvReturnMonry.setText(new BigDecimal(price).subtract(new BigDecimal(s.toString())).toPlainString());
                        } catch (Exception e) {
                            // Blanks the returned field when Double accepted the text but
                            // BigDecimal did not, for example "5d".
                            edTvReturnMonry.setText("");
                            Log.d(TAG, "onTextChanged: " + e.getMessage());
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @OnClick(R.id.tv_post_tj)
    public void onViewClicked() {
        Refuse();
    }

    private void Refuse() {
        // The checks run in order and stop at the first failure, each with its own toast.
        if (edTvPayerMoney.getText().toString().equals("")) {
            ToastMgr.builder.display("支付报酬不能为空");
        } else if (edTvReturnMonry.getText().toString().equals("")) {
            ToastMgr.builder.display("退回报酬不能为空");
        } else if (new BigDecimal(edTvPayerMoney.getText().toString()).add(new BigDecimal(edTvReturnMonry.getText().toString())).compareTo(new BigDecimal(price)) > 0) {
            ToastMgr.builder.display("您支付报酬加上退回报酬大于您的原始报酬");

        } else {
            OkGo.<ModfiyPriceDetal>post("https://api.service.example/Weibidrefuse/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                    .params("orderid", getIntent().getStringExtra("YD_ID"))
                    .params("pay_price", edTvPayerMoney.getText().toString())
                    .params("rest_price", edTvReturnMonry.getText().toString())
                    .params("rid", rid)

                    .execute(new JsonCallback<ModfiyPriceDetal>() {
                        @Override
                        public void onSuccess(Response<ModfiyPriceDetal> response) {

                            // Any status other than "200" shows the server message and keeps the
                            // screen open for another try.
                            if (response.body().getStatus().equals("200")) {
                                ToastMgr.builder.display("已通知对方，待对方接受后价格才发生更改");
                                // Delays the close by 2000 ms so the toast stays visible. The task
                                // runs on the Timer's own thread and then finishes this activity
                                // and, through AppManager, the ModfiyPriceDetailActivity and
                                // ModifyPriceActivity screens.
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {

                                        finish();
                                        AppManager.finishActivity(ModfiyPriceDetailActivity.class);
                                        AppManager.finishActivity(ModifyPriceActivity.class);

                                    }
                                }, 2000);

                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });


        }
    }


}

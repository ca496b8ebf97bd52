/*
 * Shows the result page after a withdrawal or payment, picking one of three layouts from the
 * intent's "type" extra. It also posts "update" to YuEEvent when opened.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;

public class TiXianSucsessActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView iv_back;
    @BindView(R.id.tv_tiXian_sucess)
    TextView tv_sucess;
    @BindView(R.id.ll_tiXian_success)
    LinearLayout ll_tianXian;
    @BindView(R.id.ll_zhiJiePay_success)
    LinearLayout ll_pay;
    @BindView(R.id.ll_zhiJiePay_alipaySuccess)
    LinearLayout ll_aliPay;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_sucsess);
        ButterKnife.bind(this);
        YuEEvent.setMessage("update");
        // The launching intent must carry a "type" extra. "1" is the withdrawal result from
        // TiXianActivity, with no back arrow and a 完成 button that closes the page. "2" is payment
        // details and "3" is payment success, both with a back arrow. Other values keep the
        // layout's default visibility.
        if (getIntent().getStringExtra("type").equals("1")) {
            tvHeader.setText("提现详情");
            ll_tianXian.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            ll_aliPay.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            rlRight.setVisibility(View.VISIBLE);
            tvHeaderRight.setText("完成");
        } else if (getIntent().getStringExtra("type").equals("2")) {
            tvHeader.setText("提现详情");
            ll_tianXian.setVisibility(View.GONE);
            ll_aliPay.setVisibility(View.GONE);
            ll_pay.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            rlRight.setVisibility(View.GONE);

        } else if(getIntent().getStringExtra("type").equals("3")){
            tvHeader.setText("付款成功");
            ll_tianXian.setVisibility(View.GONE);
            ll_aliPay.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            rlRight.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_header_back, R.id.tv_tiXian_sucess,  R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_header_back:
                finish();
                break;
            // Opens ExchangeHistoryActivity and closes this page, so going back does not return
            // here.
            case R.id.tv_tiXian_sucess:
                startActivity(new Intent(this, ExchangeHistoryActivity.class));
                finish();
                break;
            case R.id.rl_right:
                finish();
                break;
        }
    }
}

/*
 * Confirms a payment with the title "payment successful". Back finishes MoneyNumberActivity
 * through AppManager and then this screen. Tapping the success panel opens either the multi-person
 * or the single-person detail, depending on the "num" extra, passes along the needed extras and
 * closes this screen.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretia.ybt.R;
import com.renretia.ybt.config.AppManager;

public class SendMoneySuccessActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.ll_tiXian_success)
    LinearLayout llTiXianSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_success);
        ButterKnife.bind(this);
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MoneyNumberActivity is finished as well, so back does not return to it.
                AppManager.finishActivity(MoneyNumberActivity.class);
                finish();
            }
        });

        tvHeader.setText("放款成功");
    }

    @OnClick(R.id.ll_tiXian_success)
    public void onViewClicked() {
        // Logs the num extra, which may be null.
        Log.d("aaaaaaa", "onViewClicked: "+getIntent().getStringExtra("num"));
        // A "num" extra selects the multi-person detail. Without it the single-person detail opens
        // with YD_ID, bid and yue_type forwarded.
        if (getIntent().getStringExtra("num")!=null){
            startActivity(new Intent(this, SendMorePersionDetailActivity.class)
            .putExtra("num",""+ getIntent().getStringExtra("num"))
            .putExtra("yue_type", getIntent().getStringExtra("yue_type")));
        }else{
            startActivity(new Intent(this, SendMoneyDetailActivity.class)
                    .putExtra("YD_ID", getIntent().getStringExtra("YD_ID"))
                    .putExtra("yue_type", getIntent().getStringExtra("yue_type"))
                    .putExtra("bid", getIntent().getStringExtra("bid")));
        }
        // This screen finishes after launching the detail, so back from the detail does not return
        // here.
        finish();
    }
}

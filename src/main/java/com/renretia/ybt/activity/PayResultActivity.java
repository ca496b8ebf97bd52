/*
 * Confirmation screen shown after a payment: it hides the back arrow, shows "完成" on the header's
 * right side and posts "update" through YuEEvent each time it is created. Tapping "完成" closes it,
 * and PayActivity's onRestart then checks isClose.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        tvHeader.setText("付款成功");
        tvHeaderRight.setText("完成");
        // The header's right action takes the place of the hidden back arrow.
        ivHeaderBack.setVisibility(View.GONE);
        rlRight.setVisibility(View.VISIBLE);
        YuEEvent.setMessage("update");
    }

    @OnClick(R.id.tv_header_right)
    public void onViewClicked() {
        finish();
    }
}

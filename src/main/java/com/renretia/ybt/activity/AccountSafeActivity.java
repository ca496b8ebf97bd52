/*
 * Account security menu. Each time the screen resumes it fetches the pay-password status with the
 * stored token, stores it, and sets the pay-password row label from it. Taps on the rows open bank
 * card management, the login-password change, or the screen to set or change the pay password.
 * Which of those last two opens depends on the stored status from the most recent successful
 * fetch.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.MoRenPhoneModel;

/**
 *账户安全
 */

public class AccountSafeActivity extends BaseActivity {
    private static final String TAG="AccountSafeActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.rl_change_loginPw)
    RelativeLayout rlChangeLoginPw;
    @BindView(R.id.rl_card_manage)
    RelativeLayout rlCardManage;
    @BindView(R.id.rl_set_payPW)
    RelativeLayout rlSetPayPW;
    @BindView(R.id.tv_set_payPW)
    TextView tvSetPayPW;

    /**
     * Stays "" until a fetch succeeds. "0" means no pay password is set and "1" means one exists;
     * with any other value, tapping the pay-password row does nothing.
     */
    private String status="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.account_safe));
    }

    /**
     * Fetching here rather than in onCreate refreshes the label and status whenever the user
     * returns, for example after setting a pay password on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        OkGo.<MoRenPhoneModel>get("https://userapi.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(AccountSafeActivity.this).getString("token",""))
                .execute(new JsonCallback<MoRenPhoneModel>() {
                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        // A null body or a status other than "200" leaves both the label and the
                        // previous status unchanged.
                        if(response.body()!=null){
                            if(response.body().getStatus().equals("200")){
                                // Stored before the label checks so a later click uses the same
                                // value the label shows.
                                status=response.body().getData().getStatus();
                                if(response.body().getData().getStatus().equals("0")){
                                    tvSetPayPW.setText(getString(R.string.set_pay_pw));
                                }
                                if(response.body().getData().getStatus().equals("1")){
                                    tvSetPayPW.setText(getString(R.string.change_pay_pw));
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.rl_card_manage, R.id.rl_change_loginPw,R.id.rl_set_payPW})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_card_manage:
                // Passes type "1" to the bank management screen; how it uses that value is decided
                // there.
                startActivity(new Intent(AccountSafeActivity.this,BanckManageActivity.class)
                        .putExtra("type","1")
                );
                break;
            case R.id.rl_change_loginPw:
                startActivity(new Intent(AccountSafeActivity.this,ChangeLoginPWActivity.class));
                break;
            case R.id.rl_set_payPW:
                // Two separate checks rather than else, so an unknown status opens neither screen.
                if(status.equals("0")){
                    startActivity(new Intent(AccountSafeActivity.this,SetPayPWActivity.class)
                            .putExtra("type","0")
                    );
                }
                if(status.equals("1")){
                    startActivity(new Intent(AccountSafeActivity.this,ChangePayPWActivity.class));
                }
                break;
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}

/*
 * Second step of changing the bound phone number. The user enters a new number, requests a
 * verification code for it, and submits the number with the code together with the stored token. A
 * "200" reply closes this screen; otherwise the server's message is shown. Both the header back
 * button and the device back key reopen the first step with the old number taken from the intent.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.TimeCountMy;
import com.renretia.ybt.util.ToastMgr;

/**
 * 更改第二步
 */

public class AccountSecondActivity extends BaseActivity {

    private static final String TAG="AccountSecondActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_over)
    TextView tvOver;

    /**
     * Old number from the first step; it is used only to reopen that step, never in a request.
     */
    private String phone;

    private TimeCountMy timeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_second);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.change_phone));
        // Countdown tied to tvCode; a successful code request starts it, and a rejected one
        // cancels it and calls onFinish.
        timeCount=new TimeCountMy(60000,1000,tvCode);

        phone=getIntent().getStringExtra("phone");

    }

    @OnClick({R.id.tv_code, R.id.tv_over, R.id.iv_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.tv_over:
                done();
                break;
            case R.id.iv_header_back:
               // Reopening the first step before finishing returns the user there instead of to
               // whatever screen was below.
               startActivity(new Intent(AccountSecondActivity.this,AccountActivity.class)
               .putExtra("phone",phone)
               );
                finish();
                break;
        }
    }

    /**
     * Validates the new number before the code, so only the first empty field is reported; a "200"
     * reply finishes without reopening the first step.
     */
    private void done() {
        if(etPhone.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.phone_null));
        }else if(etCode.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.code_null));
        }else {
            // Sends the newly typed number, not the old one held in phone.
            OkGo.<SendCode>post("https://userapi.example/Modifyname/rest")
                    .tag(this)
                    .params("token",PreferenceHelper.getInstance(AccountSecondActivity.this).getString("token",""))
                    .params("mobile",etPhone.getText().toString())
                    .params("mobilecode",etCode.getText().toString())
                    .execute(new DialogCallback<SendCode>(AccountSecondActivity.this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG,"111111onSuccess: "+response.body().getStatus());
                            if(response.body().getStatus().equals("200")){
                                finish();
                            }else{
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing, with no message, while the phone field is empty; otherwise sends the typed
     * number with type "0".
     */
    private void sendCode() {
        if(!etPhone.getText().toString().equals("")){
            OkGo.<SendCode>post("https://userapi.example/Getverificationcode/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(AccountSecondActivity.this).getString("token",""))
                    .params("mobile",etPhone.getText().toString())
                    .params("type","0")
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG,"111111onSuccess: "+response.body().getStatus());
                            // Unlike the first step, a "200" reply starts the countdown without
                            // checking whether data is null.
                            if(response.body().getStatus().equals("200")){
                                    timeCount.start();
                            }else{
                                timeCount.cancel();
                                timeCount.onFinish();
                            }
                        }
                    });
        }
    }
    /**
     * The back key reopens the first step with the old number before the default handling runs;
     * other keys get the default handling only.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(AccountSecondActivity.this,AccountActivity.class)
                    .putExtra("phone",phone)
            );
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

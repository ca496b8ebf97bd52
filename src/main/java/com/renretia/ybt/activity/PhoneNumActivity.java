/*
 * Changes the account's phone number in two steps, both using the token stored in
 * PreferenceHelper. sendCode checks the number, requests an SMS code with type "0" and starts a
 * 60-second countdown on tvCode. sure sends the number with the entered code and closes the screen
 * on status "200".
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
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
import com.renretia.ybt.util.StringUtil;
import com.renretia.ybt.util.TimeCountMy;
import com.renretia.ybt.util.ToastMgr;

public class PhoneNumActivity extends BaseActivity {

    private static final String TAG = "PhoneNumActivity";
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    private TimeCountMy timeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_num);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.phone_numm));
        // 60*1000 ms in total with a 1000 ms tick, so tvCode counts down 60 seconds, one step per
        // second.
        timeCount = new TimeCountMy(60*1000, 1000, tvCode);
    }

    @OnClick({R.id.tv_code, R.id.iv_header_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_sure:
                sure();
                break;
            default:
                break;
        }
    }

    /**
     * Only checks that both fields are non-empty. Unlike sendCode it does no format check, and it
     * does not require a code to have been requested first.
     */
    private void sure() {
        if(et_phone.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.phone_null));
        }else if(etCode.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.code_null));
        }else{
            // Sends the current field text, not the number the code was sent to, so editing the
            // number after requesting a code sends the new text.
            OkGo.<SendCode>post("https://userif.payapp.example/Modifymobile/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("mobile", et_phone.getText().toString())
                    .params("mobilecode", etCode.getText().toString())
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG, "111111111onSuccess: " + response.body().getStatus());
                            // Both branches toast the server message; only status "200" closes the
                            // screen.
                            if (response.body().getStatus().equals("200")) {
                                ToastMgr.builder.display(response.body().getMessage());
                                finish();
                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Rejects an empty number, then one that fails StringUtil.isMobile, each with its own toast,
     * before any request is sent.
     */
    private void sendCode() {
        if (et_phone.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.phone_null));
        } else if (!StringUtil.isMobile(et_phone.getText().toString())) {
            ToastMgr.builder.display(getString(R.string.phone_geshi));
        } else {
            OkGo.<SendCode>post("https://userif.payapp.example/Getverificationcode/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("mobile", et_phone.getText().toString())
                    .params("type", "0")
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG, "111111111onSuccess: " + response.body().getStatus());
                            if (response.body().getStatus().equals("200")) {
                                // The countdown starts only when status is "200" and data is
                                // present; a "200" reply with null data neither starts nor resets
                                // it.
                                if (response.body().getData()!=null) {
                                    timeCount.start();
                                }
                            } else {
                                // cancel stops any running countdown, and calling onFinish by hand
                                // runs its finish handling at once instead of waiting for the
                                // timer.
                                timeCount.cancel();
                                timeCount.onFinish();
                            }
                        }
                        @Override
                        public void onError(Response<SendCode> response) {
                            // Keeps DialogCallback's own error handling before adding the message
                            // toast.
                            super.onError(response);
                            // failed requests usually carry no body
                            if (response.body() != null) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }
}

/*
 * Screen for setting, changing or resetting the payment password, with its header chosen from the
 * intent's "type" extra. On start it fetches the account's phone number using the stored token and
 * shows it formatted by IDCard.getPhone. The send-code button posts that number to ask for a
 * verification code and starts a 60-second countdown on the button. Submitting checks the code and
 * both password fields locally, then sends the token, code and new password. On success it stores
 * "pass" = "1" and closes. phoneNum is the state shared between the fetch and the code request.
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
import com.renretia.ybt.model.MoRenPhoneModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.IDCard;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.SPUtils;
import com.renretia.ybt.util.TimeCountMy;
import com.renretia.ybt.util.ToastMgr;

public class SetPayPWActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_setPW)
    TextView tvSetPW;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_newPW)
    EditText etNewPW;
    /**
     * Bound to the et_oldPw view but used as the confirmation field, compared against etNewPW
     * before submitting.
     */
    @BindView(R.id.et_oldPw)
    EditText etConfirmPw;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_pay_sendcode)
    TextView tv_sendcode;

    private static final String TAG = "SetPayPWActivity";
    /**
     * Countdown of 60000 ms ticking every 1000 ms on tv_sendcode; sendCode starts it only after a
     * successful request that returns data.
     */
    private TimeCountMy timeCount;
    /**
     * Filled only by initData's response, so it stays null until that request succeeds, and
     * sendCode posts whatever it holds as "mobile".
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pw);
        ButterKnife.bind(this);

        LogUtils.d(TAG, "111111111 " + getIntent().getStringExtra("type"));
        // A type other than "0", "1" or "2" matches no case, so the header keeps the text the
        // layout gives it.
        switch (getIntent().getStringExtra("type")) {
            case "0":
                tvHeader.setText(getString(R.string.set_pay_pw));
                break;
            case "1":
                tvHeader.setText(getString(R.string.change_pay_pw));
                break;
            case "2":
                tvHeader.setText(getString(R.string.forgot_pay_pw));
                break;
        }
        // Created in onCreate, before any click can reach sendCode, which either starts it or
        // cancels it.
        timeCount = new TimeCountMy(60000, 1000, tv_sendcode);
        initData();
    }

    private void initData() {
        OkGo.<MoRenPhoneModel>get("https://api.payapp.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<MoRenPhoneModel>(this) {
                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        // Status is compared as a string; any other status leaves phoneNum null
                        // and the phone label as laid out.
                        if (response.body().getStatus().equals("200")) {
                            phoneNum = response.body().getData().getName();
                            // A null or empty name leaves the label untouched rather than showing
                            // the prefix with nothing after it.
                            if (phoneNum != null && !phoneNum.equals("")) {
                                tv_phoneNum.setText(getString(R.string.phone_num) + IDCard.getPhone(phoneNum));
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.tv_setPW, R.id.tv_pay_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_setPW:
                setPayPW();
                break;
            case R.id.tv_pay_sendcode:
                sendCode();
                break;
        }
    }

    /**
     * 设置支付密码
     */
    private void setPayPW() {
        // The checks run in order and only the first failing one shows a toast; for example, an
        // empty code with mismatched passwords reports only the missing code.
        if (etCode.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.code_null));
        } else if (etConfirmPw.getText().toString().equals("") || etNewPW.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.pw_null));
        } else if (!etConfirmPw.getText().toString().equals(etNewPW.getText().toString())) {
            // Only etNewPW is sent to the server.
            ToastMgr.builder.display(getString(R.string.pw_same));
        } else if (etConfirmPw.getText().toString().equals("000000") ||
                etConfirmPw.getText().toString().equals("111111") ||
                etConfirmPw.getText().toString().equals("222222") ||
                etConfirmPw.getText().toString().equals("333333") ||
                etConfirmPw.getText().toString().equals("444444") ||
                etConfirmPw.getText().toString().equals("555555") ||
                etConfirmPw.getText().toString().equals("666666") ||
                etConfirmPw.getText().toString().equals("777777") ||
                etConfirmPw.getText().toString().equals("888888") ||
                etConfirmPw.getText().toString().equals("999999")) {

            // Reached when the confirmation is one of the ten six-digit repeats such as "888888".
            // Because the branch before it required both fields to match, this rejects the same
            // value in etNewPW; other strings, such as "1111", pass.
            ToastMgr.builder.display("六位密码不能相同");
        } else {
            // Sent as a PUT with the token, the code and the new password; the result arrives in
            // the callback below.
            OkGo.<TongYongModel>put("https://api.payapp.example/Mttupdateinfo/updatepayword")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("code", etCode.getText().toString())
                    .params("payword", etNewPW.getText().toString())
                    .execute(new DialogCallback<TongYongModel>(this) {
                        @Override
                        public void onSuccess(Response<TongYongModel> response) {
                            LogUtils.d(TAG, "111111111" + "response: " + response.body().toString());
                            if (response.body().getStatus().equals("200")) {
                                // Records locally under "pass" that a payment password now exists,
                                // before the toast and finish.
                                SPUtils.put(SetPayPWActivity.this, "pass", "1");
                                ToastMgr.builder.display(response.body().getMessage());
                                finish();
                            } else {
                                // A non-200 reply shows the server's message and keeps the screen
                                // open so the user can correct the input and retry.
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<TongYongModel> response) {
                            super.onError(response);
                            // An error response may have no body, so the message is shown only
                            // when both the body and its message exist; super.onError runs first.
                            if (response.body() != null && response.body().getMessage() != null) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        // Posts phoneNum with the fixed type "4". If initData has not returned yet, phoneNum is
        // still null at this point.
        OkGo.<SendCode>post("https://api.payapp.example/Getverificationcode/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile", phoneNum)
                .params("type", "4")
                .execute(new DialogCallback<SendCode>(this) {
                    @Override
                    public void onSuccess(Response<SendCode> response) {
                        if (response.body().getStatus().equals("200")) {
                            ToastMgr.builder.display(response.body().getMessage());
                            // The countdown starts only when a 200 reply also carries data; a 200
                            // with null data shows the message but leaves the button as it was.
                            if (response.body().getData() != null) {
                                timeCount.start();
                            }
                        } else {
                            // Cancelling and then calling onFinish directly runs TimeCountMy's
                            // finish handling at once instead of waiting for the timer.
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                    }

                    @Override
                    public void onError(Response<SendCode> response) {
                        super.onError(response);
                        if (response.body() != null && response.body().getMessage() != null) {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }
}

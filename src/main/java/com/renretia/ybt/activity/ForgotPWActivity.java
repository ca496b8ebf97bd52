/*
 * Screen for resetting a forgotten password: the user requests an SMS code for a phone number,
 * then submits phone, code and a new password typed twice. Clicks arrive through onViewClicked,
 * which closes the screen, calls sendCode or resettingPW, or toggles the input type of one of the
 * two password fields. Both requests are OkGo posts tagged with this activity and carry the stored
 * token, or an empty string if none is stored. Results come back in DialogCallback.onSuccess. The
 * TimeCount built in onCreate is started only after a successful code request.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.text.InputType;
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
import com.renretia.ybt.model.ForgotPWModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.TimeCount;
import com.renretia.ybt.util.ToastMgr;

public class ForgotPWActivity extends BaseActivity {
    /**
     * Created in onCreate with 60000, 1000 and tv_sendCode, so the views must be bound first;
     * sendCode's callback starts or cancels it.
     */
    private TimeCount timeCount;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_forgot_phone)
    EditText et_phone;
    @BindView(R.id.iv_register_code)
    ImageView ivRegisterCode;
    @BindView(R.id.et_forgot_code)
    EditText et_code;
    @BindView(R.id.tv_fogot_sendCode)
    TextView tv_sendCode;
    @BindView(R.id.iv_forgot_pw)
    ImageView ivForgotPw;
    @BindView(R.id.et_forgot_pw)
    EditText et_pw;
    @BindView(R.id.iv_forgot_display)
    ImageView iv_display;
    @BindView(R.id.iv_forgot_pwAgain)
    ImageView ivForgotPwAgain;
    @BindView(R.id.et_forgot_pwAgain)
    EditText et_pwAgain;
    @BindView(R.id.iv_forgot_displayAgain)
    ImageView iv_displayAgain;
    @BindView(R.id.tv_forgot_resetting)
    TextView tvForgotResetting;

    /**
     * Whether each password field is currently in its shown state; both start false and flip on
     * every click of their eye icon.
     */
    private boolean isVisible,isVisibleAgain;
    private static final String TAG = "ForgotPWActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw);
        // Must run before the TimeCount is constructed, because that reads tv_sendCode.
        ButterKnife.bind(this);
        timeCount = new TimeCount(60000, 1000, tv_sendCode);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.iv_header_back, R.id.iv_register_code, R.id.tv_fogot_sendCode, R.id.iv_forgot_display, R.id.iv_forgot_displayAgain,R.id.tv_forgot_resetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_fogot_sendCode:
                sendCode();
                break;
            // Each branch changes the flag, the icon's selected state and the field's input type
            // together, so the icon's selected state always matches the flag.
            case R.id.iv_forgot_display:
                //密码可视
                if (isVisible) {
                    isVisible = false;
                    iv_display.setSelected(false);
                    // The text class combined with the password variation masks the typed
                    // characters.
                    et_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isVisible = true;
                    iv_display.setSelected(true);
                    et_pw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.iv_forgot_displayAgain:
                //再次输入密码可视
                if (isVisibleAgain) {
                    isVisibleAgain = false;
                    iv_displayAgain.setSelected(false);
                    et_pwAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isVisibleAgain = true;
                    iv_displayAgain.setSelected(true);
                    et_pwAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_forgot_resetting:
                resettingPW();
                break;
        }
    }

    /**
     * Validation stops at the first failing check and shows its toast: empty phone, empty code,
     * either password empty, then mismatch. Only when all checks pass is the request sent.
     */
    private void resettingPW() {

        if (et_phone.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.phone_null));
        } else if (et_code.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.code_null));
        } else if (et_pw.getText().toString().equals("") || et_pwAgain.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.pw_null));
        } else {
            if (!et_pw.getText().toString().equals(et_pwAgain.getText().toString())) {
                ToastMgr.builder.display(getString(R.string.pw_same));
            } else {
                // The confirmation field's text goes out as oldpassword; it equals newpassword at
                // this point, so both parameters carry the same value.
                OkGo.<ForgotPWModel>post("https://api.example/Findpassword/rest")
                        .tag(this)
                        .params("token", PreferenceHelper.getInstance(ForgotPWActivity.this).getString("token", ""))
                        .params("mobile", et_phone.getText().toString())
                        .params("mobliecode", et_code.getText().toString())
                        .params("newpassword", et_pw.getText().toString())
                        .params("oldpassword", et_pwAgain.getText().toString())
                        .execute(new DialogCallback<ForgotPWModel>(this) {
                            @Override
                            public void onSuccess(Response<ForgotPWModel> response) {
                                LogUtils.d(TAG, "111111111response: " + response.body().getStatus());
                                // Status is compared as the string "200"; either way the server
                                // message is shown, but only success closes the screen.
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
    }

    /**
     * The phone must be non-empty and exactly 11 characters long; the characters are not checked
     * for digits, so length alone decides.
     */
    private void sendCode() {
        if (et_phone.getText().toString().equals("")) {
            ToastMgr.builder.display(getString(R.string.phone_null));
        } else if (et_phone.getText().toString().length() != 11) {
            ToastMgr.builder.display(getString(R.string.phone_geshi));
        } else {
            OkGo.<SendCode>post("https://api.example/Getverificationcode/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(ForgotPWActivity.this).getString("token", ""))
                    .params("mobile", et_phone.getText().toString())
                    .params("type", "2")
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG, "111111111onSuccess: " + response.body().getStatus());
                            if (response.body().getStatus().equals("200")) {
                                // The countdown starts only when status is "200" and data is
                                // present; a 200 reply with null data leaves the timer untouched.
                                if (response.body().getData() != null) {
                                    timeCount.start();
                                }
                            } else {
                                // On any other status the timer is cancelled and its onFinish is
                                // invoked by hand, so the end-of-countdown handling runs at once
                                // even if no countdown was running.
                                timeCount.cancel();
                                timeCount.onFinish();
                            }

                        }
                    });
        }
    }

}

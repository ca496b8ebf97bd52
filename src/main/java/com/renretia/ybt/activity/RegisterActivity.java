/*
 * Runs a phone-number sign-up screen. The user enters a phone number, asks for an SMS code, types
 * the code and a password twice, ticks the agreement box and submits. One shared rule decides the
 * register button's colour: blue only when all four fields are non-empty and the box is ticked.
 * Both the text watcher and the checkbox listener apply it, but it only sets a colour and never
 * blocks a click, so goRegister checks everything again. sendCode and goRegister post form
 * parameters through OkGo, tagged with this activity, and treat the body status string "200" as
 * success. A successful sign-up stores a login flag in preferences and replaces this screen with
 * the home screen.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.renretia.ybt.model.RegisterModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.TimeCount;
import com.renretia.ybt.util.ToastMgr;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity {
    /**
     * Used only as the tag of the two debug log lines in goRegister's success handler.
     */
    private static final String TAG = "RegisterActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_register_code)
    EditText et_Code;//验证码获取页面验证码输入框
    @BindView(R.id.et_register_pw)
    EditText et_pw;//输入密码
    @BindView(R.id.et_register_pwDouble)
    EditText et_PwDouble;//重复密码
    @BindView(R.id.tv_register)
    TextView tvRegister;//注册按钮
    @BindView(R.id.tv_userAgreement)
    TextView tv_userAgreement;//用户协议
    @BindView(R.id.editText_phone)
    EditText editTextPhone;//输入手机号
    @BindView(R.id.tv_register_sendCode)
    TextView tvRegisterSendCode;
    @BindView(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @BindView(R.id.cb_register)
    CheckBox cbRegister;

    /**
     * Built in onCreate and bound to the send-code label; sendCode starts it only after a
     * successful code request.
     */
    private TimeCount timeCount;//验证码倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // A total of 60000 ms ticking every 1000 ms, so at most 60 ticks on tvRegisterSendCode.
        timeCount = new TimeCount(60000,1000,tvRegisterSendCode);
        // The same watcher instance goes on all four fields, so an edit in any one of them
        // re-evaluates all five conditions.
        editTextPhone.addTextChangedListener(textWatcher);
        et_Code.addTextChangedListener(textWatcher);
        et_pw.addTextChangedListener(textWatcher);
        et_PwDouble.addTextChangedListener(textWatcher);
        // Runs after ButterKnife.bind because initView reads the bound views.
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView(){
        tvHeader.setText(getString(R.string.regiter));
        // Toggling the checkbox changes no text, so the watcher never sees it; this listener
        // repeats the watcher's five-part test so that ticking or unticking also updates the
        // colour. Keep the two tests identical.
        cbRegister.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads cbRegister.isChecked() instead of the b argument; inside this callback the
                // two hold the same value.
                if(!editTextPhone.getText().toString().equals("")&&!et_Code.getText().toString().equals("")&&!et_pw.getText().toString().equals("")&&!et_PwDouble.getText().toString().equals("")&&cbRegister.isChecked()){
                    tvRegister.setBackgroundColor(Color.parseColor("#5282f0"));
                }else {
                    tvRegister.setBackgroundColor(Color.parseColor("#E2E2E2"));
                }
            }
        });
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.iv_header_back, R.id.tv_register_sendCode, R.id.tv_userAgreement, R.id.tv_register, R.id.tv_register_login})
    public void onViewClicked(View view) {
        // Only the five ids in the @OnClick list reach this switch.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_register_sendCode:
                //验证码获取
                sendCode();
                break;
            case R.id.tv_userAgreement:
                startActivity(new Intent(RegisterActivity.this,UserAgreementActivity.class));
                break;
            case R.id.tv_register:
                //注册完成之后挑转页面到主页面
                goRegister();
                break;
            case R.id.tv_register_login:
                //页面跳转至登录页面
                startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                // Finishing after starting the login screen keeps this screen out of the back
                // stack.
                finish();
                break;
        }
    }

    /**
     * 注册按钮
     */
    private void goRegister(){
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast. For example, a filled phone with an empty code shows only code_null. The password
        // check treats either box being empty as one error.
        if(this.editTextPhone.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.phone_null));
        }else if(et_Code.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.code_null));
        }else if(et_pw.getText().toString().equals("")||et_PwDouble.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.pw_null));
        }else if(!et_pw.getText().toString().equals(et_PwDouble.getText().toString())){
            ToastMgr.builder.display(getString(R.string.pw_same));
        } else if(cbRegister.isChecked()){
            // The token comes from preferences and falls back to "" when none is stored; type is
            // always "1".
            OkGo.<RegisterModel>post("https://api.app.example/Register/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("password",et_pw.getText().toString())
                    .params("mobile",editTextPhone.getText().toString())
                    .params("mobilecode",et_Code.getText().toString())
                    .params("type","1")
                    .execute(new DialogCallback<RegisterModel>(RegisterActivity.this) {
                        @Override
                        public void onSuccess(Response<RegisterModel> response) {
                            LogUtils.d(TAG,"11111111response: "+response);
                            LogUtils.d(TAG,"11111111response: "+String.valueOf(response.body()));
                            // Status is compared as a string, and the body is dereferenced without
                            // a null check.
                            if(response.body().getStatus().equals("200")){
                                startActivity(new Intent(RegisterActivity.this,HomeActivity.class));
                                // Sets the ISLOGIN preference to true, marking the user as logged
                                // in for later readers of that key.
                                PreferenceHelper.getInstance(RegisterActivity.this).putBoolean("ISLOGIN",true);
                                finish();
                            }else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }

                        // Only defers to DialogCallback's own error handling.
                        @Override
                        public void onError(Response<RegisterModel> response) {
                            super.onError(response);
                        }
                    });

        }
    }

    /**
     * 验证码获取
     */
    private void sendCode(){
        // Only emptiness is checked; whatever was typed is sent as the mobile number.
        if(this.editTextPhone.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.phone_null));
            return;
        }
        OkGo.<SendCode>post("https://api.app.example/Getverificationcode/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile",editTextPhone.getText().toString())
                .params("type","1")
                .execute(new DialogCallback<SendCode>(RegisterActivity.this) {
                    @Override
                    public void onSuccess(Response<SendCode> response) {
                        // The countdown starts only when the status is "200" and data is non-null.
                        // A "200" with null data leaves the label untouched.
                        if(response.body().getStatus().equals("200")){
                            if(response.body().getData()!=null){
                                timeCount.start();
                            }

                        }else {
                            // cancel stops a countdown that may be running, and onFinish is then
                            // called directly so its finishing work runs at once before the error
                            // toast.
                            timeCount.cancel();
                            timeCount.onFinish();
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 控制注册按钮的颜色
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every character change in any of the four fields. For example, with all four
            // filled and the box unticked, the button is grey (#E2E2E2); ticking the box turns it
            // blue (#5282f0) through the checkbox listener.
            if(!editTextPhone.getText().toString().equals("")&&!et_Code.getText().toString().equals("")&&!et_pw.getText().toString().equals("")&&!et_PwDouble.getText().toString().equals("")&&cbRegister.isChecked()){
                tvRegister.setBackgroundColor(Color.parseColor("#5282f0"));
            }else {
                tvRegister.setBackgroundColor(Color.parseColor("#E2E2E2"));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

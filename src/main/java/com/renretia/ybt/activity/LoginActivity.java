/*
 * Login screen with a phone field and a password field. The login button's color tracks whether
 * both fields have input, and the password can be shown or hidden. Other actions lead to
 * registration (through a consent dialog) or password recovery. toLogin checks both fields, posts
 * the credentials, and on a "200" status saves the login state, user id, phone and nickname in
 * PreferenceHelper before opening HomeActivity. The saved phone is used to prefill the field the
 * next time this screen opens. Pressing back twice within three seconds exits the app.
 */
package com.renretia.ybt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.renretia.ybt.config.AppManager;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.LoginModel;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ToastMgr;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_login_phone)
    EditText et_Phone;
    @BindView(R.id.iv_forgot_display)
    ImageView iv_display;
    @BindView(R.id.et_login_pw)
    EditText et_Pw;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_forgotPW)
    TextView tvLoginForgotPW;


    /**
     * Starts false. Each tap on iv_display flips it together with the icon's selected state and
     * the field's input type.
     */
    private boolean isVisible;

    /**
     * Set by the first back press and reset to false by a background thread after 3000 ms.
     */
    private boolean isExit;

    /**
     * Shared by both fields, so it checks both lengths whatever field changed. A phone with at
     * least 1 character and a password with at least 2 turn the button blue; otherwise it is grey.
     * For example, phone "1" with password "ab" is blue and with "a" is grey. Only the color
     * changes; toLogin still runs on click and does its own empty checks.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (et_Phone.getText().length() > 0 && et_Pw.getText().length() > 1) {
                tvLogin.setBackgroundColor(Color.parseColor("#5282f0"));
            } else {
                tvLogin.setBackgroundColor(Color.parseColor("#E2E2E2"));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.login));
        ivHeaderBack.setVisibility(View.GONE);
        // The watchers are added before initView, so prefilling the phone also runs the watcher.
        // With the password still empty, the button stays grey.
        et_Pw.addTextChangedListener(textWatcher);
        et_Phone.addTextChangedListener(textWatcher);
        initView();
    }

    private void initView() {
        // The phone is stored by a successful login. The cursor is placed after the prefilled
        // text.
        if (!PreferenceHelper.getInstance(this).getString("phone", "").equals("")) {
            et_Phone.setText(PreferenceHelper.getInstance(this).getString("phone", ""));
            et_Phone.setSelection(et_Phone.getText().length());
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_login_register, R.id.tv_login_forgotPW, R.id.iv_forgot_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login://登录
                toLogin();
                break;
            case R.id.tv_login_register://注册
                // Registration is gated behind a consent dialog. Accept opens RegisterActivity and
                // closes the dialog, refuse only closes it, and the privacy link opens the policy
                // while the dialog stays open.
                final Dialog dialog = new Dialog(this, R.style.MyDialogStyles);
                dialog.setContentView(R.layout.layout_dialog);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.show();
                dialog.findViewById(R.id.tv_yinsi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
                    }
                });
                dialog.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.tv_login_forgotPW://忘记密码
                startActivity(new Intent(this, ForgotPWActivity.class));
                break;
            case R.id.iv_forgot_display://是否显示密码
                if (isVisible) {
                    isVisible = false;
                    iv_display.setSelected(false);
                    et_Pw.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isVisible = true;
                    iv_display.setSelected(true);
                    // without TYPE_CLASS_TEXT this is no longer a password type, so the text shows
                    et_Pw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void toLogin() {
        // Phone is checked before password, so at most one toast is shown and the request is only
        // sent when both are non-empty.
        if (et_Phone.getText().toString().equals("")) {//手机号码
            ToastMgr.builder.display(getString(R.string.phone_null));
        } else if (et_Pw.getText().toString().equals("")) {//密码
            ToastMgr.builder.display(getString(R.string.pw_null));
        } else {
            // Sends the stored token, or an empty string if none was saved, together with the
            // typed password and phone.
            OkGo.<LoginModel>post("https://api.app.example/Login/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("password", et_Pw.getText().toString())//密码
                    .params("username", et_Phone.getText().toString())//手机号码
                    .execute(new DialogCallback<LoginModel>(this) {
                        @Override
                        public void onSuccess(Response<LoginModel> response) {
                            LogUtils.d(TAG, "11111111response: " + String.valueOf(response));
                            LogUtils.d(TAG, "11111111response: " + String.valueOf(response.body()));
                            // The status is compared as the string "200". The data fields are read
                            // only on that path.
                            if (response.body().getStatus().equals("200")) {//请求成功
                                PreferenceHelper.getInstance(LoginActivity.this).putBoolean("ISLOGIN", true);//已登录
                                PreferenceHelper.getInstance(LoginActivity.this).putString("USERID", response.body().getData().getUid());//保存用户id
                                PreferenceHelper.getInstance(LoginActivity.this).putString("phone", response.body().getData().getUsername());//保存手机号码
                                // The nickname is stored only when it is present and not the
                                // server's placeholder value, so any earlier stored name is kept
                                // otherwise.
                                if (response.body().getData().getNickname() != null && !response.body().getData().getNickname().equals("未设置")) {//保存昵称
                                    PreferenceHelper.getInstance(LoginActivity.this).putString("realyname", response.body().getData().getNickname());
                                }
                                ToastMgr.builder.display(response.body().getMessage());
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                                // Finishing removes the login screen from the back stack once
                                // HomeActivity starts.
                                finish();
                            } else {//请求失败--状态不为200
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<LoginModel> response) {
                            // Error handling is left entirely to DialogCallback.
                            super.onError(response);//出现网络错误
                        }
                    });
        }
    }

    private long exitTime = 0;

    /**
     * 再按一次退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast, sets isExit and returns true to consume the key. A
        // second press within 3 seconds calls AppManager.AppExit and then falls through to the
        // default handling. For example, presses at 0 s and 2 s exit; presses at 0 s and 4 s only
        // show the toast again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                showToast("再按一次返回键退出");
                isExit = true;
                new Thread() {
                    public void run() {
                        SystemClock.sleep(3000);
                        isExit = false;
                    }
                }.start();// 开启线程
                return true;
            } else {
                AppManager.AppExit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

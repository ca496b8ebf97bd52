/*
 * Changes the login password with a verification code. On creation it fetches the account's phone
 * number into phoneNum and shows it in tv_phone through IDCard.getPhone. The send-code button
 * posts phoneNum for a code and starts the countdown on tvPwSendcode when data comes back. The
 * change button validates the code and both password fields, then posts them along with phoneNum.
 * phoneNum links the three requests and stays null until initData gets a "200" response.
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
import com.renretia.ybt.model.ForgotPWModel;
import com.renretia.ybt.model.MoRenPhoneModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.util.IDCard;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.TimeCountMy;
import com.renretia.ybt.util.ToastMgr;

public class ChangeLoginPWActivity extends BaseActivity {


    private static final String TAG = "ChangeLoginPWActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.et_oldPw)
    EditText etOldPw;
    @BindView(R.id.et_newPW)
    EditText etNewPW;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phone;
    @BindView(R.id.tv_changePW)
    TextView tvChangePW;
    @BindView(R.id.tv_pw_sendcode)
    TextView tvPwSendcode;
    private TimeCountMy timeCount;
    /**
     * Filled only by initData's "200" response and then sent as mobile by both sendCode and
     * changePW.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pw);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.change_loginPW));
        // The countdown is bound to tvPwSendcode and started from sendCode's success path.
        timeCount = new TimeCountMy(60000, 1000, tvPwSendcode);
        initData();
    }

    private void initData() {
        OkGo.<MoRenPhoneModel>get("https://api.backend.example/Mttuserinfo/getPayname")//
                .tag(this)//
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<MoRenPhoneModel>(this) {
                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        // The phone line is written only when the returned name is non-null and
                        // non-empty; otherwise tv_phone keeps its layout text.
                        if (response.body().getStatus().equals("200")){
                            phoneNum = response.body().getData().getName();
                            if(phoneNum!=null&&!phoneNum.equals("")){
                                tv_phone.setText(getString(R.string.phone_num)+ IDCard.getPhone(phoneNum));
                            }
                        }
                    }
                });
    }

    /**
     * The back icon, the change button and the send-code button share this handler and are told
     * apart by view id.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_changePW,R.id.tv_pw_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pw_sendcode:
                sendCode();
                break;
            case R.id.tv_changePW:
                changePW();
                break;
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    /**
     * The code is checked first, then both password fields must be non-empty, then the two entries
     * must match exactly. For example, "abc" against "abd" shows pw_same and sends nothing.
     */
    private void changePW() {
        if(et_code.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.code_null));
        }else if(etOldPw.getText().toString().equals("")||etNewPW.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.pw_null));
        }else if(!etOldPw.getText().toString().equals(etNewPW.getText().toString())){
            ToastMgr.builder.display(getString(R.string.pw_same));
        }else {
            // The parameter names are sent exactly as written, including mobliecode, along with
            // the stored token and phoneNum.
            OkGo.<ForgotPWModel>post("https://api.backend.example/Findpassword/rest")//
                    .tag(this)//
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("mobile",phoneNum)
                    .params("mobliecode",et_code.getText().toString())
                    .params("newpassword",etNewPW.getText().toString())
                    .params("oldpassword",etOldPw.getText().toString())
                    .execute(new DialogCallback<ForgotPWModel>(this) {
                        @Override
                        public void onSuccess(Response<ForgotPWModel> response) {
                            LogUtils.d(TAG, "111111111response: "+response.body().getStatus());
                            // On "200" the server message is shown and the screen closes; any
                            // other status shows the message and keeps the form.
                            if(response.body().getStatus().equals("200")){
                                ToastMgr.builder.display(response.body().getMessage());
                                finish();
                            }else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<ForgotPWModel> response) {
                            super.onError(response);
                            // The message is toasted only when the body and message are non-null.
                            if(response.body()!=null&&response.body().getMessage()!=null){
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Sends no local checks on the number; it posts phoneNum as fetched by initData, with the
     * fixed type "0".
     */
    private void sendCode() {
        OkGo.<SendCode>post("https://api.backend.example/Getverificationcode/rest")//
                .tag(this)//
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile",phoneNum)
                .params("type","0")
                .execute(new DialogCallback<SendCode>(this) {
                    @Override
                    public void onSuccess(Response<SendCode> response) {
                        // On "200" the server message is always shown, but the countdown starts
                        // only when data is non-null.
                        if(response.body().getStatus().equals("200")){
                            ToastMgr.builder.display(response.body().getMessage());
                            if(response.body().getData()!=null){
                                timeCount.start();
                            }
                        }else {
                            // A non-"200" status cancels the countdown and calls onFinish
                            // directly, so the button gets its end-of-countdown handling at once.
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                    }

                    @Override
                    public void onError(Response<SendCode> response) {
                        super.onError(response);
                        if(response.body()!=null&&response.body().getMessage()!=null) {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }
}

/*
 * First step of changing the bound phone number. It shows the number from the "phone" intent extra
 * with its middle digits masked, asks the server to send a verification code to that number, then
 * checks the entered code and password. Both requests send the stored token. The get-code view is
 * tied to a shared countdown object that the code request starts or resets. On a "200" status the
 * second step opens with the same number and this screen closes.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 初始化更改页面
 */

public class AccountActivity extends BaseActivity {

    private static final String TAG="AccountActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_account_phone)
    TextView tv_phone;
    @BindView(R.id.et_account_code)
    EditText et_code;
    @BindView(R.id.et_account_oldPW)
    EditText et_oldPW;
    @BindView(R.id.tv_nextStep)
    TextView tv_nextStep;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    /**
     * Built in onCreate around tv_getCode; started only after a successful code request, and
     * cancelled then finished after a rejected one.
     */
    private TimeCountMy timeCount;

    /**
     * Old number from the intent; both requests send it, and the second step receives it.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.change_phone));
        // The caller must supply the "phone" extra; if it is absent, getPhone returns null and
        // both requests send no usable number.
        phone=getIntent().getStringExtra("phone");
        LogUtils.d(TAG,"11111111111phone: "+phone);
        tv_phone.setText("现在绑定手机号："+getPhone(phone));
        // Constructed with 60000 and 1000 and the get-code view; nothing else touches the view's
        // countdown state.
        timeCount=new TimeCountMy(60000,1000,tv_getCode);

    }



    @OnClick({R.id.tv_getCode, R.id.tv_nextStep, R.id.iv_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                sendCode();
                break;
            case R.id.tv_nextStep:
                nextStep();
                break;
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    /**
     * Checks the code field before the password field, so only the first empty one is reported and
     * no request is sent until both are filled.
     */
    private void nextStep() {
        if(et_code.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.code_null));
        }else if(et_oldPW.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.pw_null));
        }else {
            OkGo.<SendCode>post("https://userapi.example/Verorimobile/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(this).getString("token",""))
                    .params("mobile",phone)
                    .params("mobilecode",et_code.getText().toString())
                    .params("password",et_oldPW.getText().toString())
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG,"111111onSuccess: "+response.body().getStatus());
                            // Status is compared as the string "200"; any other status shows the
                            // server's message and keeps this screen open.
                            if(response.body().getStatus().equals("200")){
                                // The second step gets the same old number so its back handling
                                // can reopen this step with it.
                                startActivity(new Intent(AccountActivity.this, AccountSecondActivity.class)
                                        .putExtra("phone",phone)
                                );
                                finish();
                            }else{
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Requests a code for the old number with type "0", with no local check of the number.
     */
    private void sendCode() {
        OkGo.<SendCode>post("https://userapi.example/Getverificationcode/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(AccountActivity.this).getString("token",""))
                    .params("mobile",phone)
                    .params("type","0")
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG,"111111onSuccess: "+response.body().getStatus());
                            if(response.body().getStatus().equals("200")){
                                // A "200" reply with null data neither starts nor resets the
                                // countdown.
                                if(response.body().getData()!=null){
                                    timeCount.start();
                                }
                            }else{
                                // Cancelling and then calling onFinish directly puts the countdown
                                // into its finished state right away, as if the full time had run
                                // out.
                                timeCount.cancel();
                                timeCount.onFinish();
                            }
                        }
                    });
    }


    /**
     * Masks characters at index 3 through 6; for example "13812345678" becomes "138****5678".
     * Returns null for a null or empty input or one with 6 or fewer characters.
     */
    private String getPhone(String pNumber){

        String strNumber = null;
        if(!TextUtils.isEmpty(pNumber) && pNumber.length()>6){
            StringBuilder sb = new StringBuilder();
            for(int i = 0 ; i<pNumber.length() ; i++){
                char c = pNumber.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            strNumber = sb.toString();
        }
        return strNumber;

    }
}

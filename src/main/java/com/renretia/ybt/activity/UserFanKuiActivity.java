/*
 * Collects a feedback text and a phone number and posts them with the stored token. Both fields
 * must be non-empty before anything is sent. A reply with status "200" shows the server message
 * and closes the screen. Any other status shows the message and keeps the form open for another
 * try.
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
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.ToastMgr;

public class UserFanKuiActivity extends BaseActivity {


    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_sussistion)
    EditText et_sussistion;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fan_kui);
        ButterKnife.bind(this);
        tvHeader.setText("用户反馈");

    }

    @OnClick({R.id.iv_header_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_commit:
                // The content is checked before the phone, so when both are empty only the content
                // prompt is shown. Only the exact empty string is rejected, so text made of spaces
                // passes.
                if(!et_sussistion.getText().toString().equals("")){

                    if (!et_phone.getText().toString().equals("")){
                        commitSussistion();
                    }else {
                        ToastMgr.builder.display("请输入您的手机号");
                    }

                }else {
                    ToastMgr.builder.display("请输入您的意见");
                }
                break;

        }
    }

    private void commitSussistion() {

        // If no token is stored, an empty string is sent as the token.
        PostRequest<TongYongModel> request = OkGo.<TongYongModel>post("https://api.service.example/Mttupdateinfo/userFeedback")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token",""));

        request.params("content",et_sussistion.getText().toString());
        request.params("mobile",et_phone.getText().toString());

        request.execute(new DialogCallback<TongYongModel>(this) {
            @Override
            public void onSuccess(Response<TongYongModel> response) {

                if (response.body() != null) {
                    // Only the exact status "200" closes the screen. Any other status leaves both
                    // fields filled so they can be resubmitted.
                    if (response.body().getStatus().equals("200")){
                        ToastMgr.builder.display(response.body().getMessage());
                        finish();
                    }else {
                        ToastMgr.builder.display(response.body().getMessage());
                    }
                }else {
                    // A null body gets a fixed message instead of a server one.
                    ToastMgr.builder.display("网络请求错误");
                }


            }


        });
    }
}

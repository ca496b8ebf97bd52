/*
 * Shows the signed-in user's QR code with avatar, phone number and nickname, all loaded by one GET
 * request that sends the stored token when the screen is created. A "200" status fills each view
 * from the response data, and any other status leaves the layout as inflated. The back arrow
 * finishes the activity.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.MyTwoCodeModel;
import com.renretia.ybt.util.LogUtils;

/**
 * 我的二维码
 */
public class MyTwoCodeActivity extends BaseActivity {
    private static final String TAG = "MyTwoCodeActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.iv_head_twoCode)
    ImageView ivHeadTwoCode;
    @BindView(R.id.tv_phone_twoCode)
    TextView tvPhoneTwoCode;
    @BindView(R.id.iv_erWeiMa)
    ImageView ivErWeiMa;
    @BindView(R.id.tv_name_twoCode)
    TextView tvNameTwoCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_two_code);
        ButterKnife.bind(this);

        tvHeader.setText("我的二维码");
        initData();
    }

    /**
     * Loads the QR code, avatar, phone and nickname. Each one is applied only when non-null, so
     * the layout defaults remain otherwise.
     */
    private void initData() {
        // tag(this) groups the request under this activity so OkGo can cancel it by that tag.
        OkGo.<MyTwoCodeModel>get("https://api.loan-service.example/Mttuserinfo/getQrcode").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<MyTwoCodeModel>(MyTwoCodeActivity.this) {

                    @Override
                    public void onSuccess(Response<MyTwoCodeModel> response) {
                        LogUtils.d(TAG, "11111111onSuccess:response " + response.body().getStatus());
                        // Status is compared as a string; any value other than "200" leaves every
                        // view unchanged.
                        if (response.body().getStatus().equals("200")) {
                            if (response.body().getData().getQrcode() != null) {
                                // Glide is bound to the application context, so the load follows
                                // the app's lifecycle, not this activity's, and may finish after
                                // the screen closes. asBitmap decodes the image as a single still
                                // bitmap.
                                Glide.with(MyApplication.context)
                                        .load(response.body().getData().getQrcode())
                                        .asBitmap()
                                        .into(ivErWeiMa);
                            }
                            if (response.body().getData().getHead_images() != null) {
                                Glide.with(MyApplication.context)
                                        .load(response.body().getData().getHead_images())
                                        .asBitmap()
                                        .into(ivHeadTwoCode);
                            }
                            if (response.body().getData().getMobile() != null) {
                                tvPhoneTwoCode.setText(response.body().getData().getMobile());
                            }
                            if (response.body().getData().getNickname() != null) {
                                tvNameTwoCode.setText(response.body().getData().getNickname());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MyTwoCodeModel> response) {
                        // Only delegates to DialogCallback's error handling and adds nothing.
                        super.onError(response);
                    }
                });
    }


    @OnClick({R.id.iv_header_back})
    public void onViewClicked(View view) {
        // The annotation routes only iv_header_back here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

}

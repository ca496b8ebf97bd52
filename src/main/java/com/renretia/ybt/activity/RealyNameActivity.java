/*
 * Edits the account's name: the etName text is sent as "nickname" in a PUT request with the stored
 * token. On status "200" it caches the text in preferences under "realyname", shows the server
 * message and closes the screen. Other statuses only show the message.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ToastMgr;

public class RealyNameActivity extends BaseActivity {

    private static final String TAG = "RealyNameActivity";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realy_name);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.name));
    }

    /**
     * iv_header_back has no bound field here, but ButterKnife still routes its click to this
     * method by id.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_sure:
                changeName();
                break;
            default:
                break;
        }
    }

    /**
     * The text is sent without an empty check, so a blank field is sent as an empty nickname.
     */
    private void changeName() {
        OkGo.<ForgotPWModel>put("https://userif.payapp.example/Mttupdateinfo/updatename")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("nickname", etName.getText().toString())
                .execute(new DialogCallback<ForgotPWModel>(this) {
                    @Override
                    public void onSuccess(Response<ForgotPWModel> response) {
                        LogUtils.d(TAG, "111111111response: " + response.body().getStatus());
                        if (response.body().getStatus().equals("200")) {
                            // The cache is written only after a "200" reply and reads the field
                            // again at that moment, so edits made while waiting are what gets
                            // stored.
                            PreferenceHelper.getInstance(RealyNameActivity.this)
                                    .putString("realyname", etName.getText().toString());
                            ToastMgr.builder.display(response.body().getMessage());
                            finish();
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }
}

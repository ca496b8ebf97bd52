/*
 * Edits the company phone number. The confirm button sends the typed number to the server in a PUT
 * request. On status "200" it shows the server's message and finishes, so CompanyInfoActivity
 * reloads the number when it resumes. Any other status shows the message and keeps the screen open
 * for another attempt.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.ToastMgr;

/**
 * 修改企业电话
 */
public class CompanyPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_companyPhone)
    EditText etCompanyPhone;
    @BindView(R.id.tv_companySure)
    TextView tvCompanySure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_phone);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.company_phone));
    }

    @OnClick({R.id.iv_header_back, R.id.tv_companySure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_companySure:
                changeCompanyPhone();
                break;
        }
    }

    private void changeCompanyPhone() {
        Log.d("ddddddd", "11111111111hangeCompanyPhone: " + etCompanyPhone.getText().toString());
        // The number travels under the parameter name "mobile", as typed, together with the stored
        // token.
        OkGo.<TongYongModel>put("https://userif.example/Mttupdateinfo/companytel").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile", etCompanyPhone.getText().toString())
                .execute(new DialogCallback<TongYongModel>(this) {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        // Only status "200" closes the screen; every outcome shows the server's
                        // message.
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

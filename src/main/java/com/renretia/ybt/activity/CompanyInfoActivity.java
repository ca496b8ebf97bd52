/*
 * Shows the company name and phone fetched from the server, and opens a separate editing screen
 * for each. The fetch runs on every resume, so after CompanyNameActivity or CompanyPhoneActivity
 * finishes, the values shown here are reloaded from the server.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.CompanyInfoModel;

/**
 * 企业资料
 */
public class CompanyInfoActivity extends BaseActivity {

    private static final String TAG = "CompanyInfoActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_companyName)
    TextView tvName;
    @BindView(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.rl_info_name)
    RelativeLayout rlInfoName;
    @BindView(R.id.rl_company_phone)
    RelativeLayout rlCompanyPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.company_info));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate is what refreshes the screen after returning from
        // an edit screen.
        initData();
    }

    private void initData() {
        // The request is tagged with this activity. The token is read from preferences and falls
        // back to an empty string when none is stored.
        OkGo.<CompanyInfoModel>get("https://userif.example/Mttuserinfo/company").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<CompanyInfoModel>(this) {
                    @Override
                    public void onSuccess(Response<CompanyInfoModel> response) {
                        // Only a body with status "200" changes the screen. A null company or
                        // telephone leaves that view's current text in place.
                        if (response.body() != null && response.body().getStatus().equals("200")) {
                            if (response.body().getData().getCompany() != null)
                                tvName.setText(response.body().getData().getCompany());
                            if (response.body().getData().getTelephone() != null)
                                tvCompanyPhone.setText(response.body().getData().getTelephone());
                        }
                    }
                });
    }

    @OnClick({R.id.rl_info_name, R.id.iv_header_back, R.id.rl_company_phone})
    public void onViewClicked(View view) {
        // Back closes the screen; each row opens its editor, whose changes come back through
        // onResume.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_info_name:
                startActivity(new Intent(this, CompanyNameActivity.class));
                break;
            case R.id.rl_company_phone:
                startActivity(new Intent(this, CompanyPhoneActivity.class));
                break;
        }
    }


}

/*
 * Edits the company name. A tap on the confirm button sends the typed text to the server in a PUT
 * request. On status "200" it shows the server's message and closes, and CompanyInfoActivity then
 * reloads the name in its onResume. On any other status it shows the message and stays open, so
 * the user can correct the text and try again.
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
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.ToastMgr;

/**
 * 修改企业名称
 */
public class CompanyNameActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_name);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.company_name));
    }

    @OnClick({R.id.iv_header_back, R.id.tv_companySure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_companySure:
                changeCompanyName();
                break;
        }
    }

    private void changeCompanyName() {
        // The field's text is sent exactly as typed under "companyname", with the stored token, or
        // an empty string if none is stored.
        OkGo.<TongYongModel>put("https://userif.example/Mttupdateinfo/companyname").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("companyname", etCompanyName.getText().toString())
                .execute(new DialogCallback<TongYongModel>(this){
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        // Both branches show the server's message; only status "200" closes the
                        // screen.
                        if(response.body().getStatus().equals("200")){
                            ToastMgr.builder.display(response.body().getMessage());
                            finish();
                        }else {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }
}

/*
 * Shows one partner's profile, identified by the "id" string extra, and offers two actions.
 * initData posts the stored token and that id to a search endpoint. When the status is "200", it
 * fills the avatar, name, account and mobile views and appends the partner id to friends. The
 * appoint button, if Util.isAuth passes, posts friends as JSON to a friends endpoint, stores the
 * returned data in InviteActivity.selectData and opens YdActivity. The pay button opens
 * ZhiJiePayActivity with the same id.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.GroupModel;
import com.renretia.ybt.model.PartnerDetailModel;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PartnerDetailActivity extends BaseActivity {

    private static final String TAG = "PartnerDetailActivity";
    @BindView(R.id.iv_head_detail)
    ImageView ivHeadDetail;
    @BindView(R.id.tv_name_detail)
    TextView tv_name;
    @BindView(R.id.tv_phone_detail)
    TextView tv_phone;
    @BindView(R.id.tv_phone_partnerDetail)
    TextView tv_partnerDetail;
    @BindView(R.id.tv_zhijie_pay)
    TextView tvZhijiePay;
    @BindView(R.id.tv_launch_appoint)
    TextView tvLaunchAppoint;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.view_head)
    View viewHead;
    /**
     * Sent as a Gson JSON array; for an id "12" the request carries ["12"]. It stays empty until
     * the detail request succeeds.
     */
    List<String> friends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_detail);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.personal_data));

        LogUtils.d(TAG, "onCreate:id " + getIntent().getStringExtra("id"));
        initData();
    }

    private void initData() {

        // The token comes from PreferenceHelper, defaulting to an empty string, while requestData
        // reads it from UserManager.
        PostRequest<PartnerDetailModel> postRequest = OkGo.<PartnerDetailModel>post("https://api.example/Weichecksearch/rest")
                .tag(PartnerDetailActivity.this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))//用户登录成功后，返回的token
                .params("uid", getIntent().getStringExtra("id"));//ID
        postRequest.execute(new DialogCallback<PartnerDetailModel>(this) {
            @Override
            public void onSuccess(Response<PartnerDetailModel> response) {
                Log.d(TAG, "1111111onSuccess: " + response.body());
                // Views are filled only when the body is present, the status string equals "200"
                // and data is non-null. Otherwise the screen keeps its layout defaults.
                if (response.body() != null && response.body().getStatus().equals("200") && response.body().getData() != null) {
                    // Loads through the application context as a bitmap and shows lgo_head until
                    // the image arrives.
                    Glide.with(MyApplication.context).load(response.body().getData().getHead_images()).asBitmap()
                            .placeholder(R.drawable.lgo_head).into(ivHeadDetail);
                    tv_name.setText(response.body().getData().getNickname());
                    tv_phone.setText("账号：" + response.body().getData().getName());
                    tv_partnerDetail.setText(response.body().getData().getMobile());

                    // initData runs once from onCreate, so friends normally holds just this
                    // partner's id.
                    friends.add(response.body().getData().getId());
                }
            }
        });
    }

    private void requestData() {
        Gson gson = new Gson();

        Log.d("friends_id", gson.toJson(friends));
        PostRequest<GroupModel> postRequest = OkGo.<GroupModel>post("https://api.example/Liufriends/friends")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken())
                .params("order_id", "")
                .params("friends_id", gson.toJson(friends));
        postRequest.execute(new JsonCallback<GroupModel>() {
            @Override
            public void onSuccess(Response<GroupModel> response) {
                // Empties the previous list object before the static field is pointed at the new
                // response data.
                InviteActivity.selectData.clear();
                InviteActivity.selectData = response.body().getData();

                // YdActivity opens only on success; onError just logs.
                startActivity(new Intent(PartnerDetailActivity.this, YdActivity.class));
            }

            @Override
            public void onError(Response<GroupModel> response) {
                Log.d("error", "网络请求错误");
            }
        });
    }

    @OnClick({R.id.iv_header_back, R.id.tv_zhijie_pay, R.id.tv_launch_appoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_zhijie_pay://直接买单
                Log.d("PartnerDetailActivity",
                        "1111111111111onViewClicked: " + getIntent().getStringExtra("id"));
                // Passes on the same id extra this screen received.
                startActivity(new Intent(this, ZhiJiePayActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.tv_launch_appoint:
                // The appoint request is sent only when Util.isAuth returns true for this
                // activity.
                if (Util.isAuth(this)) {
                    requestData();
                }

                break;
        }
    }
}

/*
 * Shows another user's profile and drives the partner relationship with that user, whose id
 * arrives in the "id" extra. initData loads the profile and sets isFriend, isAgree and the texts
 * of the two action buttons from the returned is_friends value. It runs again on every onRestart.
 * The two buttons then either answer or send a partner application, or, once partnered, open
 * ZhiJiePayActivity or build a group and open YdActivity. Each call that changes the relationship
 * updates the same flags and texts locally when it succeeds.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.GroupModel;
import com.renretia.ybt.model.SimpleResponse;
import com.renretia.ybt.model.UserDetailModel;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.Util;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.iv_head_detail)
    ImageView ivHeadDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    /**
     * With isFriend at 0, tv_add sends a new application (applyForPartner). With 1, tv_add accepts
     * through answerApplication("1").
     */
    int isFriend;
    /**
     * Each id appended here is sent as a JSON array in friends_id by requestData.
     */
    List<String> friends = new ArrayList<>();
    /**
     * When true, tv_add opens a direct payment and tv_refuse starts an agreement, instead of the
     * application actions.
     */
    Boolean isAgree=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_detail);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.personal_data));
        // The default of 1 means that with no "type" extra, the screen starts ready to accept an
        // application, with both buttons visible.
        isFriend = getIntent().getIntExtra("type", 1);
        initData();
        // Only sets the initial texts; the asynchronous profile reply can change them again.
        if (isFriend == 0) {
            tvAdd.setText("加为伙伴");
            tvRefuse.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns, so relationship changes made on other screens appear.
        initData();

    }

    private void initData() {

        // The token comes from the stored "token" preference, or an empty string if none is saved,
        // unlike the other calls here, which use UserManager.
        PostRequest<UserDetailModel> request = OkGo.<UserDetailModel>post("https://api.service.example/Weiusershow/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""));

        request.params("uid",getIntent().getStringExtra("id"));

        request.execute(new JsonCallback<UserDetailModel>() {
            @Override
            public void onSuccess(Response<UserDetailModel> response) {

                if (response.body()!=null) {
                    if (response.body().getStatus().equals("200")){
                        if (response.body().getData()!=null){
                            Glide.with(MyApplication.context).load(response.body().getData().getHead_images()).asBitmap().placeholder(R.drawable.lgo_head).into(ivHeadDetail);
                            tvNickName.setText(response.body().getData().getNickname());
                            tvName.setText(response.body().getData().getName());
                            tvPhone.setText(response.body().getData().getMobile());

                            // "1" switches to the partner actions and stores the id. "2" switches
                            // to apply mode with isFriend set to 0. Any other value only clears
                            // isAgree and keeps the current isFriend and button texts.
                            if (response.body().getData().getIs_friends().equals("1")){
                                friends.add(response.body().getData().getId());
                                tvAdd.setText("直接付款");
                                tvRefuse.setText("发起约定");
                                isAgree=true;
                            }else if (response.body().getData().getIs_friends().equals("2")){
                                tvAdd.setText("加为伙伴");
                                tvRefuse.setVisibility(View.GONE);
                                isAgree=false;
                                isFriend=0;
                            }else {
                                isAgree=false;
                            }

                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_header_back,R.id.tv_add,R.id.tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_add:
                // Trace: isAgree true leads to payment. Otherwise isFriend 1 accepts an incoming
                // application, and isFriend 0 sends a new one.
                if (isAgree){
                    startActivity(new Intent(this,ZhiJiePayActivity.class).putExtra("id",getIntent().getStringExtra("id")));
                }else {
                    if (isFriend == 1) {
                        answerApplication("1");
                    }else {
                        applyForPartner();
                    }
                }
                break;
            case R.id.tv_refuse:
                if (isAgree){
                    // When Util.isAuth returns false, this tap does nothing here.
                    if (Util.isAuth(this)){
                        requestData();
                    }
                }else {
                    // The button is hidden at once, before the server answers the rejection.
                    answerApplication("2");
                    tvRefuse.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Sends this user's decision on the other user's application: type "1" accepts and "2"
     * rejects. Any successful response updates the local flags and texts by the type that was
     * sent, whatever the body holds, and the server message is then shown.
     */
    public void answerApplication(String type) {
        PostRequest<SimpleResponse> request = OkGo.<SimpleResponse>post("https://api.service.example/Weiagreeapply/rest")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken());
        request.params("other",getIntent().getStringExtra("id"));
        request.params("type",type);

        request.execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                // After acceptance the screen matches the is_friends "1" state from initData.
                // After rejection it falls back to apply mode.
                if (type.equals("1")){

                    friends.add(getIntent().getStringExtra("id"));
                    tvAdd.setText("直接付款");
                    tvRefuse.setText("发起约定");
                    isAgree=true;
                    isFriend=1;

                }else {
                    isFriend=0;
                    tvAdd.setText("加为伙伴");
                    isAgree=false;
                }
                AppToast.makeShortToast(UserDetailActivity.this, response.body().message);

            }
        });
    }

    /**
     * Sends a partner application to the user in the "id" extra. Only the server message is shown;
     * the flags are unchanged, so the screen stays in apply mode.
     */
    public void applyForPartner() {
        PostRequest<SimpleResponse> request = OkGo.<SimpleResponse>post("https://api.service.example/Weiapplyfd/rest")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken());
        request.params("other",getIntent().getStringExtra("id"));

        request.execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                AppToast.makeShortToast(UserDetailActivity.this, response.body().message);
            }
        });
    }

    /**
     * Posts the stored friend ids with an empty order_id. The returned list then replaces the
     * static InviteActivity.selectData, which YdActivity reads when it opens.
     */
    private void requestData() {


        Gson gson = new Gson();
        Log.d("friends_id", gson.toJson(friends));
        PostRequest<GroupModel> request = OkGo.<GroupModel>post("https://api.service.example/Liufriends/friends")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken())
                .params("order_id", "");


        // Gson writes the list as a JSON array of strings. For example, the ids 12 and 15 give
        // ["12","15"].
        request.params("friends_id",gson.toJson(friends));
        request.execute(new JsonCallback<GroupModel>() {
            @Override
            public void onSuccess(Response<GroupModel> response) {
                // The old list object is emptied before the static field is pointed at the new
                // list from the response.
                InviteActivity.selectData.clear();
                InviteActivity.selectData = response.body().getData();
                startActivity(new Intent(UserDetailActivity.this, YdActivity.class));

            }

            @Override
            public void onError(Response<GroupModel> response) {
                Log.d("error", "网络请求错误");
            }
        });

    }


}

/*
 * Settings screen. onCreate binds the views, sets the title and shows the current cache size.
 * onViewClicked sends each row either to another screen, to cache clearing or to logout. Logout
 * first asks for confirmation in an AlertDialog, and only the confirm button posts the token to
 * the logout endpoint. On a "200" reply, the login-state keys are removed and LoginActivity is
 * started.
 */
package com.renretia.ybt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renretia.ybt.util.CleanMessageUtil;
import com.renretia.ybt.util.ToastMgr;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_cache)
    TextView tv_cache;            //缓存大小
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.ll_user_fanKui)
    LinearLayout ll_fanKui;
    @BindView(R.id.ll_clearCache)
    LinearLayout ll_clearCache;
    @BindView(R.id.ll_user_agreement)
    LinearLayout ll_userAgreement;
    @BindView(R.id.ll_yinSi)
    LinearLayout llYinSi;
    @BindView(R.id.ll_aboutUs)
    LinearLayout ll_aboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.set));
        try {
            // The size is computed on the UI thread and shown as whatever getTotalCacheSize
            // returns; if it throws, the stack trace is printed and the label keeps its layout
            // text.
            tv_cache.setText(CleanMessageUtil.getTotalCacheSize(this)+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Seven ids share this handler; an id added to the annotation needs a matching case below, or
     * its click does nothing.
     */
    @OnClick({R.id.iv_header_back,R.id.ll_user_fanKui,R.id.ll_clearCache,R.id.ll_user_agreement,R.id.ll_yinSi,R.id.ll_aboutUs,R.id.tv_quit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.ll_user_fanKui://用户反馈
                startActivity(new Intent(this, UserFanKuiActivity.class));
                break;
            case R.id.ll_clearCache:
                // After clearing, the label is set to the literal "0K" rather than measuring the
                // cache again.
                CleanMessageUtil.clearAllCache(this);//清理缓存
                try {
                    tv_cache.setText("0K");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_user_agreement://用户协议
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
            case R.id.ll_yinSi://隐私
                startActivity(new Intent(this,PrivacyPolicyActivity.class));
                break;
            case R.id.ll_aboutUs://关于我们
                startActivity(new Intent(this,AboutUsActivity.class));
                break;
            case R.id.tv_quit_login://退出当前登录
                quitLogin();
                break;
        }
    }

    //退出登录
    private void quitLogin() {
        // The negative button does nothing beyond the dialog closing itself; all the work happens
        // in the positive listener.
        new AlertDialog.Builder(this).setMessage("确定退出")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Inside this listener, this is the DialogInterface.OnClickListener, so
                        // the request is tagged with that object and not the activity; the token
                        // is read through SetActivity.this.
                        OkGo.<TongYongModel>post("https://userif.app.example/Mttupdateinfo/setLoginout")//
                                .tag(this)//
                                .params("token", PreferenceHelper.getInstance(SetActivity.this).getString("token", ""))
                                .execute(new DialogCallback<TongYongModel>(SetActivity.this) {
                                    @Override
                                    public void onSuccess(Response<TongYongModel> response) {
                                        // Only a non-null body with status "200" leads to a local
                                        // logout; any other reply leaves the preferences untouched
                                        // and stays on this screen.
                                        if (response.body() != null) {
                                            if (response.body().getStatus().equals("200")) {


                                                try {
                                                    // Removes the "ISLOGIN" and "realyname" keys and
                                                    // toasts the reply message. An exception here is
                                                    // swallowed, and LoginActivity is still started
                                                    // because that call sits outside the try.
                                                    PreferenceHelper.getInstance(SetActivity.this).removeKey("ISLOGIN");
                                                    PreferenceHelper.getInstance(SetActivity.this).removeKey("realyname");
                                                    ToastMgr.builder.display(response.body().getMessage());
                                                } catch (Exception e) {
                                                }
                                                startActivity(new Intent(SetActivity.this, LoginActivity.class));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<TongYongModel> response) {
                                        // Defers to DialogCallback's own error handling without
                                        // extra steps.
                                        super.onError(response);
                                    }
                                });


                    }
                }).show();
    }
}

/*
 * Splash screen that fades the logo in over two seconds while, in parallel, requesting a key. It
 * derives the token as the MD5 of the device ID joined with that key and stores it. Once the token
 * is saved, it loads an advert image into the logo view and registers the push registration ID
 * with the server. When the fade ends, the handler picks the next screen: the welcome screen on
 * first run, otherwise home or login depending on the ISLOGIN flag. Requests tagged with this
 * activity are cancelled in onDestroy.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.AdvertModel;
import com.renretia.ybt.model.Token;
import com.renretia.ybt.util.Util;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    /**
     * Message code that splashHandler treats the same as UPDATE_OK.
     */
    private final int OVERTIME = 1;
    public static final int UPDATE_OK = 2;
    /**
     * Gate checked in SplashOverToGo; when false, the splash never navigates anywhere.
     */
    protected boolean versions = true;
    private ImageView logoView;
    private AlphaAnimation animation;
    private int currentIndex = 0;
    protected boolean isAnimationEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // This is the same view as ivWelcome, so the fade and any advert image loaded later share
        // one ImageView.
        logoView = findViewById(R.id.iv_welcome);
        // requestData and initPush run only from this callback, after the token has been written.
        getToken();

        // Alpha runs from 0.1 to 1.0 over 2000 ms. The listener is attached right after
        // startAnimation, in the same main-thread pass, so the end callback is not missed.
        animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(2000);
        logoView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationEnd = true;
                // Navigation waits only for the fade, not for the token, advert or push requests,
                // which may still be running when the next screen opens.
                splashHandler.sendEmptyMessage(UPDATE_OK);
            }
        });
    }

    private void getToken() {
        //加密得到Token

        OkGo.<Token>get("https://api.payapp.example/Initkey/rest")
                .tag(this)
                .execute(new JsonCallback<Token>() {
                    @Override
                    public void onSuccess(Response<Token> response) {
                        // For example, with key K the stored token is md5(ANDROID_ID + K), kept
                        // under "token", which other screens such as SetPayPWActivity read back.
                        String str_token = Util.md5(MyApplication.ANDROID_ID + response.body().getData());
                        PreferenceHelper.getInstance(MyApplication.context).putString("token", str_token);
                        Log.d("android_id", "android_id = " + MyApplication.ANDROID_ID);
                        requestData();
                        initPush();
                    }

                    @Override
                    public void onError(Response<Token> response) {
                        // On failure no token is stored and neither the advert nor the push
                        // request is made; the fade still ends and navigation still happens.
                        Log.d("error", "token获取失败");
                    }
                });
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        // Posts the JPush registration ID together with UserManager's token; the reply is only
        // logged.
        OkGo.<Token>post("https://api.payapp.example/Push/rest")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken())
                .params("registrationID", JPushInterface.getRegistrationID(getApplicationContext()))
                .execute(new JsonCallback<Token>() {
                    @Override
                    public void onSuccess(Response<Token> response) {
                        Log.d("registrationID", "registrationID = " + JPushInterface.getRegistrationID(getApplicationContext()));
                    }

                    @Override
                    public void onError(Response<Token> response) {
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    private void requestData() {
        // Requests the adverts with id 4; only the first item's image is used.
        OkGo.<AdvertModel>post("https://api.payapp.example/Advertisement/rest")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken())
                .params("id", 4)
                .execute(new JsonCallback<AdvertModel>() {
                    @Override
                    public void onSuccess(Response<AdvertModel> response) {
                        // A null or empty list keeps the layout's image; while the image loads,
                        // Glide shows the gray placeholder.
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            Glide.with(MyApplication.context)
                                    .load(response.body().getData().get(0).getImg())
                                    .placeholder(R.color.gray)
                                    .into(ivWelcome);
                        }
                    }

                    @Override
                    public void onError(Response<AdvertModel> response) {
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    /**
     * The Handler is created when the activity is constructed on the main thread, so handleMessage
     * and SplashOverToGo run there.
     */
    private Handler splashHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_OK:
                    SplashOverToGo();
                    break;
                case OVERTIME: //闪屏完毕，进入应用
                    SplashOverToGo();
                    break;
                default:
                    break;
            }
        }

        private void SplashOverToGo() {
            SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
            // A missing key reads as true, so a fresh install sees WelcomeActivity once. commit
            // writes false synchronously before the activity is left.
            boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (versions) {
                if (isFirstRun) {
                    Log.d("debug", "第一次运行");
                    editor.putBoolean("isFirstRun", false);
                    editor.commit();
                    startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    SplashActivity.this.finish();

                } else {
                    Log.d("debug", "不是第一次运行");

                    Log.d("isLogin", "" + PreferenceHelper.getInstance(SplashActivity.this).getBoolean("ISLOGIN", false));
                    // ISLOGIN defaults to false, so without a stored flag the user is sent to
                    // LoginActivity.
                    if (PreferenceHelper.getInstance(SplashActivity.this).getBoolean("ISLOGIN", false)) {
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the three requests is tagged with this activity, so any still pending are
        // cancelled here when the splash closes.
        OkGo.getInstance().cancelTag(this);
    }
}

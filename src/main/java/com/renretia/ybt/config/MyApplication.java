/*
 * An Application subclass whose onCreate runs at process start and fills static state that other
 * code reads: the application context, the device ANDROID_ID, the screen size and the shared
 * BizService. It also reads the package version and initializes JPush, logging, toasts, Bugly
 * upgrade checks and OkGo. The OkGo client adds common headers to every request, waits up to 60 s
 * to connect, read and write, and retries three times. Its interceptor sends each request through
 * toServer. toServer reads the static context, so it works only after onCreate has set that
 * context.
 */
package com.renretia.ybt.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.renretia.ybt.R;
import com.renretia.ybt.Sample.BizService;
import com.renretia.ybt.activity.HomeActivity;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.util.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {
    public static Context context;
    protected static final String TAG = "MyApplication";
    public static OkHttpClient client;

    public static int windowHeight;
    public static int windowWidth;


    public int apkVersionCode;//版本号码
    public String apkVersionName;//版本名称

    public static String loadversion;

    public static Boolean isClose = false;

    public static Boolean isOpen = true;

    public static final int REQUEST_CODE = 0;

    public static String ANDROID_ID;
    public static Boolean isCancel = false;
    public static BizService bizService;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // ANDROID_ID has to be read before initOkgo, because the DID header takes its value.
        ANDROID_ID = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        apkVersionName = packInfo.versionName;
        apkVersionCode = packInfo.versionCode;

        //*****极光推送******
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        LogUtils.setOpen(true);
        initOkgo();
        ToastMgr.builder.init(context);

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.enableNotification = true;
        // Bugly upgrade dialogs may appear only on HomeActivity.
        Beta.canShowUpgradeActs.add(HomeActivity.class);

        bizService =BizService.instance();
        bizService.init(getApplicationContext());

        // initWindow reads the static context, so it must run after that context is assigned.
        initWindow();
    }

    private void initOkgo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("APPID", "1");
        headers.put("VERSIONID", "2.0");
        // VERSIONMINI is computed once here, so every request in this process carries the same
        // value.
        headers.put("VERSIONMINI", Util.getTime());
        headers.put("DID",ANDROID_ID);
        headers.put("language", "110");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");                 //log打印拦截器
        // Requests and answers (tokens, passwords) are logged only in a debuggable build.
        loggingInterceptor.setPrintLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            // Every request goes to the server that server_url names (the JVM property of that name
            // overrides the resource), keeping its path and parameters.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(toServer(request.url().toString())).build());
            }
        });
        // All three timeouts are 60000 ms, which is 60 seconds.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // OkGo must be initialized with the application before any request is made. The client,
        // no-cache mode, retry count and headers set here apply to every request.
        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)         //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)               //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3)
                .addCommonHeaders(headers);        //设置全局公共头
    }

    /** The same URL, path and parameters kept, on the server that server_url names (see the interceptor). */
    public static String toServer(String url) {
        // The server_url resource is read, and parsed, on every call; a JVM property of the same
        // name overrides it. Scheme, host and port come from the server and the path and query
        // from the request. For example, https on host A with path /x?y=1 and a server of http on
        // host B port 8080 gives http on B:8080 with /x?y=1. If the server URL names no port, the
        // scheme's default port is used.
        HttpUrl server = HttpUrl.get(System.getProperty("server_url", context.getString(R.string.server_url)));
        return HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    private void initWindow(){
        // The sizes are taken once at startup, in pixels, and are not updated later.
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        windowWidth = mDisplayMetrics.widthPixels;
        windowHeight = mDisplayMetrics.heightPixels;
    }
}

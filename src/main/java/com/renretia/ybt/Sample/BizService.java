package com.renretia.ybt.Sample;

import android.content.Context;

import com.renretia.ybt.R;

import okhttp3.OkHttpClient;

/**
 * 文件存储服务（头像上传）：backend stand-in's file storage at <server_url>cos/, in place of the
 * Tencent COS client. server_url is the string resource, or the JVM system property of that name.
 */
public class BizService {
    private static BizService instance;

    private Context context;
    private OkHttpClient client;

    private BizService() {
    }

    public static synchronized BizService instance() {
        if (instance == null) {
            instance = new BizService();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        client = new OkHttpClient();
    }

    OkHttpClient getClient() {
        return client;
    }

    String getServerUrl() {
        String url = System.getProperty("server_url");
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.server_url);
        }
        return url;
    }
}

/*
 * Static screen whose back arrow finishes it and whose WebView shows a page fetched from the
 * backend.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.util.ConstantsUtil;

/**
 * About us, a page served by the backend (Fcontent id 1, beside the agreement's id 2).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate registers the screen and runs the empty getView hook, so the
        // layout is set here afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.iv_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_header)).setText("关于我们");
        WebView webView = findViewById(R.id.web_view);
        // Without a WebViewClient, link taps would leave for an external browser; the default
        // client keeps navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MyApplication.toServer(ConstantsUtil.SERVER_URL + ConstantsUtil.FCONTENT + "110&id=1"));
    }
}

/*
 * Shows a header with a back button and loads an agreement page from the server into a WebView
 * when the activity is created.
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
 * The user agreement, a page served by the backend (Fcontent id 2).
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // The back image just finishes the activity, with no debouncing.
        findViewById(R.id.iv_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_header)).setText("用户协议");
        WebView webView = findViewById(R.id.web_view);
        // A default WebViewClient makes links followed from the page load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MyApplication.toServer(ConstantsUtil.FCONTENT_AGREMENT));
    }
}

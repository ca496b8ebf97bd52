package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renretia.ybt.R;

/**
 * Shown once, on the first run (SplashActivity decides); its button leads to the login screen.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.tv_welcome_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}

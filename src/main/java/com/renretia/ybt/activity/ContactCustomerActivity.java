/*
 * Shows a fixed contact page: inflates activity_contact_customer, sets the shared header title to
 * "联系客服" and makes the header back arrow close the activity with finish().
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renretia.ybt.R;

/**
 * "联系客服" page from the "my" tab: shows how to reach customer service.
 */
public class ContactCustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_customer);
        // This must follow setContentView; before that, findViewById returns null and this call
        // throws NullPointerException.
        findViewById(R.id.iv_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_header)).setText("联系客服");
    }
}

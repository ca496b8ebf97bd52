package com.renretia.ybt.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.renretia.ybt.config.AppManager;

/**
 * Parent of every screen: registers with AppManager, offers a toast and a progress dialog, and
 * gives the two hooks getView() and getdata().
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    // Order: onCreate -> AppManager.addActivity, getView(); then the subclass's onCreate; then onPostCreate -> getdata(), once.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        getView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getdata();
    }

    /**
     * Hook for setting the content view and binding; called from onCreate.
     */
    protected void getView() {
    }

    /**
     * Hook for the first load of the screen's data; called once after onCreate.
     */
    protected void getdata() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}

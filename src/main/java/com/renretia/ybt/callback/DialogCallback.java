/*
 * An abstract JsonCallback that, at construction, builds a spinner ProgressDialog for the given
 * activity, which touches outside the dialog cannot dismiss. onStart and onFinish are overridden
 * with empty bodies, so JsonCallback's own start and finish handling is replaced here.
 */
package com.renretia.ybt.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog dialog;

    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        // The no-title feature is requested here because it must be set before the dialog's
        // content is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }

    @Override
    public void onFinish() {

    }


}

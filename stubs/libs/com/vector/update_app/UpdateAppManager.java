// Stand-in for update-app (com.vector.update_app), which no registry serves: asks the update URL
// through the app's HttpManager, lets the callback read the answer, and shows a plain update dialog.
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final ExceptionHandler exceptionHandler;
    private final boolean post;
    private final Map<String, String> params;
    private final int topPic;
    private final int themeColor;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        exceptionHandler = builder.exceptionHandler;
        post = builder.post;
        params = builder.params;
        topPic = builder.topPic;
        themeColor = builder.themeColor;
        dialogListener = builder.dialogListener;
    }

    /**
     * Sends the check, then calls hasNewApp when the parsed bean says "Yes", noNewApp otherwise or
     * when the call or the parsing fails.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                } catch (Exception e) {
                    handle(e);
                    callback.noNewApp(e.getMessage());
                    return;
                }
                if (updateApp != null && updateApp.isUpdate()) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        try {
            if (post) {
                httpManager.asyncPost(updateUrl, params, answer);
            } else {
                httpManager.asyncGet(updateUrl, params, answer);
            }
        } catch (Exception e) {
            handle(e);
            callback.onAfter();
            callback.noNewApp(e.getMessage());
        }
    }

    private void handle(Exception e) {
        if (exceptionHandler != null) exceptionHandler.onException(e);
    }

    /**
     * Shows the new version, its size and log. "立即升级" opens the download address; closing the
     * dialog (not possible for a forced update) tells the dialog listener.
     */
    public void showDialogFragment() {
        if (activity == null || activity.isFinishing() || updateApp == null) return;
        final UpdateAppBean bean = updateApp;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setAdjustViewBounds(true);
            top.setImageResource(topPic);
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        body.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("是否升级到" + bean.getNewVersion() + "版本？");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        body.addView(title);
        if (!TextUtils.isEmpty(bean.getTargetSize())) {
            TextView size = new TextView(activity);
            size.setText("新版本大小：" + bean.getTargetSize());
            size.setPadding(0, pad / 2, 0, 0);
            body.addView(size);
        }
        TextView log = new TextView(activity);
        log.setText(bean.getUpdateLog());
        log.setPadding(0, pad / 2, 0, pad);
        body.addView(log);
        TextView ok = new TextView(activity);
        ok.setText("立即升级");
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(Color.WHITE);
        ok.setBackgroundColor(themeColor);
        ok.setPadding(0, pad / 2, 0, pad / 2);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getApkFileUrl())) {
                    // The button hands the APK address to whatever app handles the link. The
                    // update-app library instead downloads and installs the APK within the app. A
                    // forced update keeps this dialog open after the tap.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                }
                if (!bean.isConstraint()) dialog.dismiss();
            }
        });
        body.addView(ok);
        root.addView(body);

        if (bean.isConstraint()) {
            dialog.setCancelable(false);
        } else {
            TextView close = new TextView(activity);
            close.setText("以后再说");
            close.setGravity(Gravity.CENTER);
            close.setTextColor(Color.WHITE);
            close.setPadding(0, pad / 2, 0, 0);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            root.addView(close);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (dialogListener != null) dialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private int topPic;
        private int themeColor = 0xffe94339;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        /** True sends the check as a POST, false as a GET. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** A drawable resource shown at the top of the dialog. */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        /** The colour (ARGB) of the dialog's button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

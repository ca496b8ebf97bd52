package com.renretia.ybt.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 Toast：MyApplication 调用 init 后，任何地方用 ToastMgr.builder.display(..) 提示。
 */
public enum ToastMgr {
    builder;

    private Context context;
    private Toast toast;

    public void init(Context context) {
        this.context = context;
        // A new application (e.g. a new test) gets a new toast.
        toast = null;
    }

    /**
     * One toast is reused, so a new message replaces the one on screen.
     */
    public void display(String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}

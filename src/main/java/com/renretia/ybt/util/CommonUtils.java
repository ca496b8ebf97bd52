package com.renretia.ybt.util;

import android.os.Handler;
import android.os.Looper;

public class CommonUtils {
    /**
     * Bound to the main thread's looper, whichever thread first loads this class.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /***
     * 主线程运行
     * @param runnable
     */
    public static void runOnUIThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}

package com.renretia.ybt.util;

import android.os.Handler;

public class CommonUtils {
    /**
     * Bound to the looper of whichever thread first loads this class.
     */
    public static Handler mHandler = new Handler();

    /***
     * 主线程运行
     * @param runnable
     */
    public static void runOnUIThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}

/*
 * Wraps android.util.Log behind one static switch that starts off, so every call is dropped until
 * setOpen(true). Each call first normalises tag and message through handleMsgOrTag, then passes
 * them on as strings.
 */
package com.renretia.ybt.util;

import android.util.Log;

public class LogUtils {

    private static boolean open = false;

    public static boolean isOpen() {
        return open;
    }

    public static void setOpen(boolean open) {
        LogUtils.open = open;
    }

    public static void d(Object tag, Object msg) { // 调试信息
        if (open) {
            tag = handleMsgOrTag(tag);
            msg = handleMsgOrTag(msg);
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    /**
     * Null becomes "[null]", text that is empty after trimming becomes [""], anything else is its
     * trimmed toString, so "  ok " logs as "ok".
     */
    private static Object handleMsgOrTag(Object msgOrTag) {
        return msgOrTag == null ? "[null]" : msgOrTag.toString().trim().length() == 0 ? "[\"\"]"
                : msgOrTag.toString().trim();
    }

    public static void i(Object tag, Object msg) { // 信息
        if (open) {
            tag = handleMsgOrTag(tag);
            msg = handleMsgOrTag(msg);

            Log.i(String.valueOf(tag), String.valueOf(msg));

        }
    }

    /**
     * The throwable goes to Log.w untouched; only tag and message are normalised.
     */
    public static void w(Object tag, Object msg, Throwable tr) { // 警告信息
        if (open) {
            tag = handleMsgOrTag(tag);
            msg = handleMsgOrTag(msg);
            Log.w(String.valueOf(tag), String.valueOf(msg), tr);
        }
    }

    public static void e(Object tag, Object msg, Throwable tr) { // 错误信息
        if (open) {
            tag = handleMsgOrTag(tag);
            msg = handleMsgOrTag(msg);
            Log.e(String.valueOf(tag), String.valueOf(msg), tr);
        }
    }


}

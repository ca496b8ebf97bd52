/*
 * Writes string flags to the private share_data preferences file and tests whether a key exists.
 * contains ignores the stored value, so any value, even an empty one, counts as set.
 */
package com.renretia.ybt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地标记存储（如支付密码已设置 "pass"），与 PreferenceHelper 分开的文件。
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but contains sees the new key at once from
        // memory.
        sp.edit().putString(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }
}

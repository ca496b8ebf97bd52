/*
 * Reads and writes strings and booleans in one private preferences file; each getInstance call
 * returns a new wrapper over that file.
 */
package com.renretia.ybt.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息等本地存储（SharedPreferences）
 */
public class PreferenceHelper {
    private static final String FILE_NAME = "ybt_preference";

    private SharedPreferences sp;

    private PreferenceHelper(Context context) {
        // The application context keeps the wrapper from holding on to a short-lived activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    // A light wrapper per call; the platform caches the preferences file itself.
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but reads through sp see the new value at once.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Later reads of this key return the default passed in.
     */
    public void removeKey(String key) {
        sp.edit().remove(key).apply();
    }
}

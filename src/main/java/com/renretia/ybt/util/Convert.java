/*
 * Wraps one shared Gson instance. The Type overload handles generic targets such as lists, which a
 * Class cannot express.
 */
package com.renretia.ybt.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson parsing of the decrypted replies.
 */
public class Convert {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

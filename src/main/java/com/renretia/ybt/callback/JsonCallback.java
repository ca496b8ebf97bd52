package com.renretia.ybt.callback;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses each reply into the type argument of the anonymous subclass (new JsonCallback<LoginModel>()
 * {...}, or through DialogCallback), by JsonConvert.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type superclass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }
}

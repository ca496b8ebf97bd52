// Stand-in for OkGo 3 (com.lzy.okgo): hands on the body as it came.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body().string();
        response.close();
        return body;
    }
}

// Stand-in for OkGo 3 (com.lzy.okgo): a POST, its parameters in a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl url) {
        return new okhttp3.Request.Builder().url(url).method(method(), form());
    }

    protected String method() {
        return "POST";
    }

    /**
     * Only the string parameters are sent, as a form body; the library's PostRequest can also send
     * JSON, raw strings and files.
     */
    protected FormBody form() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return form.build();
    }
}

// Stand-in for OkGo 3 (com.lzy.okgo): a GET, its parameters in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl url) {
        HttpUrl.Builder withQuery = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            withQuery.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(withQuery.build()).get();
    }
}

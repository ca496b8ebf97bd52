// Stand-in for OkGo 3 (com.lzy.okgo): a PUT, its parameters in a form body.
package com.lzy.okgo.request;

public class PutRequest<T> extends PostRequest<T> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}

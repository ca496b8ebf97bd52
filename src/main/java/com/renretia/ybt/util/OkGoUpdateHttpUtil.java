/*
 * Adapts the update library's HttpManager to OkGo. Each call copies the params onto an OkGo GET or
 * POST request, tags it with this instance, and passes the outcome to the library's Callback
 * through BodyCallback.
 */
package com.renretia.ybt.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * The update check's HTTP calls, made with OkGo. The body goes on as it came (still encrypted);
 * the update callback decrypts it.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // Tagging every request with this manager lets OkGo cancel all of them together by tag.
        GetRequest<String> request = OkGo.<String>get(url).tag(this);
        // params must be non-null. An empty map sends the request with no parameters.
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.params(param.getKey(), param.getValue());
        }
        request.execute(new BodyCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.params(param.getKey(), param.getValue());
        }
        request.execute(new BodyCallback(callBack));
    }

    private static class BodyCallback extends StringCallback {
        private final Callback callBack;

        BodyCallback(Callback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(Response<String> response) {
            callBack.onResponse(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            // Runs StringCallback's own error handling before the library is told.
            super.onError(response);
            // Falls back to a fixed message when OkGo reports no exception, so the library always
            // gets a non-null text.
            callBack.onError(response.getException() != null ? response.getException().getMessage() : "网络请求错误");
        }
    }
}

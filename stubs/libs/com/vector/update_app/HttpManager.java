// Stand-in for update-app (com.vector.update_app), which no registry serves: the HTTP calls the
// update check makes, supplied by the app.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** The outcome of one call: the raw response body, or an error message. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}

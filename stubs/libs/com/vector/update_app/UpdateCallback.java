// Stand-in for update-app (com.vector.update_app), which no registry serves: the steps of an update
// check; the app reads the server's answer in parseJson.
package com.vector.update_app;

public abstract class UpdateCallback {
    /** The raw response body made into a bean. */
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** Before the request is sent. */
    protected void onBefore() {
    }

    /** Once the response or the error has come back. */
    protected void onAfter() {
    }

    /** No new version, or the check failed; error says which. */
    protected void noNewApp(String error) {
    }
}

package androidx.concurrent.futures;

import android.content.Context;

import app.util.AppUtils;

/** The app's outlined helper: shows the loading dialog and gives a new request. */
public final class LoadingRequest {
    private LoadingRequest() {
    }

    /**
     * The dialog is shown first and nothing here hides it, so callers must close it.
     */
    public static http.HttpRequest create(Context context) {
        AppUtils.showLoading(context);
        return new http.HttpRequest();
    }
}

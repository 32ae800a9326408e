package androidx.concurrent.futures;

import android.content.Context;

import app.util.AppUtils;

/** The app's outlined helper: shows the loading dialog and gives a new request. */
public final class ufeafufeb5u62aufedd_2 {
    private ufeafufeb5u62aufedd_2() {
    }

    public static net.http.HttpRequest ﻝجﻭق(Context context) {
        AppUtils.showLoading(context);
        return new net.http.HttpRequest();
    }
}

package app.util;

import android.content.Context;
import android.net.Uri;

/** util.UriUtils under the name the colour picker calls. */
public final class UriUtils {
    private UriUtils() {
    }

    public static String getFilePath(Context context, Uri uri) {
        return util.UriUtils.getPath(context, uri);
    }
}

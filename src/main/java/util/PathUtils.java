package util;

import android.os.Environment;

/** Where the app saves its files: the root of the shared external storage. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStorageRoot() {
        return getRootPath();
    }
}

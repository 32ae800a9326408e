package util;

/** The external-storage root under the name these callers use. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getRootPath() {
        return app.util.FileUtils.getExternalStoragePath();
    }

    public static String getStorageRoot() {
        return app.util.FileUtils.getExternalStoragePath();
    }
}

package util;

/** The external-storage root under the name these callers use. */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static String getRootPath() {
        return app.util.FileUtils.getExternalStoragePath();
    }
}

package util;

/** The external-storage root under the names the screens call it by. */
public final class FileUtils {
    private FileUtils() {
    }

    public static String getRootPath() {
        return app.util.FileUtils.getExternalStoragePath();
    }

    public static String getDownloadDir() {
        return getRootPath();
    }
}

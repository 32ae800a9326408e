package util;

/** The storage root under the names these callers use (app.util.FileUtils holds the body). */
public final class FileUtils {
    private FileUtils() {
    }

    public static String getStoragePath() {
        return app.util.FileUtils.getExternalStoragePath();
    }

    public static String getRootPath() {
        return app.util.FileUtils.getExternalStoragePath();
    }

    public static String getDownloadDir() {
        return app.util.FileUtils.getExternalStoragePath();
    }
}

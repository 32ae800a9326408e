package app.util;

import android.os.Environment;

import java.io.File;

/** Where the app keeps its files: folders under the external-storage root. */
public final class FileUtils {
    private FileUtils() {
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}

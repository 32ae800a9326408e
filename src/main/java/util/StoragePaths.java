package util;

import app.util.FileUtils;

/** The external-storage root under the names the download actions use. */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String getRootDir() {
        return FileUtils.getExternalStoragePath();
    }

    public static String getRootPath() {
        return getRootDir();
    }
}

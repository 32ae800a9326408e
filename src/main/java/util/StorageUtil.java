package util;

/** The external-storage root under the name these callers use. */
public final class StorageUtil {
    private StorageUtil() {
    }

    public static String getDownloadDir() {
        return StoragePaths.getRootDir();
    }
}

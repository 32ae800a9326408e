package common;

/** The external-storage root under the name these callers use. */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String getRootDir() {
        return util.StoragePaths.getRootDir();
    }
}

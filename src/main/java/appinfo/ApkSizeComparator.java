package appinfo;

import java.util.Comparator;

/** User apps by APK size, largest first. */
public class ApkSizeComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo l, AppInfo r) {
        // Arguments are swapped for descending order; each comparison reads both files.
        return Long.compare(r.apkSize(), l.apkSize());
    }
}

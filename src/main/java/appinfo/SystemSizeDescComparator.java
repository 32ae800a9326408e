package appinfo;

import java.util.Comparator;

/** System apps by APK size, largest first. */
public class SystemSizeDescComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo l, AppInfo r) {
        // Operands are reversed; each comparison reads both APK files from disk.
        return Long.compare(r.apkSize(), l.apkSize());
    }
}

package appinfo;

import java.util.Comparator;

/** System apps by APK size, smallest first. */
public class SystemSizeComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo l, AppInfo r) {
        // Equal sizes compare as 0, so a stable sort keeps their load order.
        return Long.compare(l.apkSize(), r.apkSize());
    }
}

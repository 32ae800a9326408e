package appinfo;

import java.util.Comparator;

/** User apps by APK size, smallest first. */
public class SizeComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo l, AppInfo r) {
        // Long.compare avoids the overflow that subtracting two sizes could cause.
        return Long.compare(l.apkSize(), r.apkSize());
    }
}

package appinfo;

import java.util.Comparator;

/** System apps by label, A to Z. */
public class SystemNameComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo l, AppInfo r) {
        // Same Chinese-locale collation as NameComparator, applied to the system list.
        return java.text.Collator.getInstance(java.util.Locale.CHINA).compare(l.label, r.label);
    }
}

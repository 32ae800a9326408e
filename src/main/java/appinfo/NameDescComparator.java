package appinfo;

import java.util.Comparator;

/** User apps by label, Z to A. */
public class NameDescComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo l, AppInfo r) {
        // Arguments swapped to reverse the Chinese-locale collation of NameComparator.
        return java.text.Collator.getInstance(java.util.Locale.CHINA).compare(r.label, l.label);
    }
}

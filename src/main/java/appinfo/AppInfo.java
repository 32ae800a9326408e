package appinfo;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/** One installed app as the app manager lists it; label and name hold the same text. */
public class AppInfo {
    public String label;
    public String name;
    public String packageName;
    public String versionName;
    public Drawable icon;
    public ApplicationInfo applicationInfo;

    /** Size in bytes of the app's APK file (0 when it cannot be read). */
    public long apkSize() {
        // Read from disk on every call, so a sort by size reads each file many times.
        return new java.io.File(applicationInfo.sourceDir).length();
    }
}

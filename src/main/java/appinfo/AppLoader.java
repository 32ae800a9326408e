/*
 * Builds a fresh list of AppInfo for the installed packages, split by the system flag, filling
 * label, version, icon and ApplicationInfo from the package manager.
 */
package appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/** Reads the installed apps from the package manager: kind 1 the user apps, kind 2 the system apps. */
public final class AppLoader {
    private AppLoader() {
    }

    public static ArrayList<AppInfo> loadAppInfos(int kind, Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = pi.applicationInfo;
            // Keeps a package only when its system flag matches kind == 2. Kind 2 gives system
            // apps, and every other kind, not just 1, gives non-system apps. Packages without
            // ApplicationInfo are skipped.
            if (ai == null || ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) != (kind == 2)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.label = String.valueOf(pm.getApplicationLabel(ai));
            app.name = app.label;
            app.packageName = pi.packageName;
            app.versionName = pi.versionName;
            app.icon = pm.getApplicationIcon(ai);
            app.applicationInfo = ai;
            apps.add(app);
        }
        return apps;
    }
}

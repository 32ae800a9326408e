/*
 * Robolectric tests of the app manager screen. A helper installs test packages into the shadow
 * package manager, each with an APK file of a chosen size. The screen is opened through the main
 * screen's tool list, and the tests read back the row labels. One test checks listing, the
 * system-app toggle, search and both sorts. The other drives the per-app dialog by checking a list
 * entry and pressing the positive button, then checks the extracted file, the share intent, the
 * clipboard and the launch intent.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.databinding.ActivityAppManagerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest extends AppTestSupport {

    /**
     * Each package gets a real temp file of size bytes as its sourceDir, so the screen has a file
     * to measure and copy. versionName is "1." plus the size, so 300 gives 1.300, which the
     * extracted file name carries.
     */
    private void install(String label, String pkg, int size, boolean system) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        Files.write(apk.toPath(), new byte[size]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1." + size;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private AppManagerActivity open() throws Exception {
        // Packages are installed in the order Beta, Alpha, Alpine, not name order, so the first
        // assertion shows that the list is sorted. Settings is the only system package.
        install("Beta", "com.example.beta", 100, false);
        install("Alpha", "com.example.alpha", 300, false);
        install("Alpine", "com.example.alpine", 200, false);
        install("Settings", "com.example.settings", 50, true);
        AppManagerActivity activity = openTool("软件管理", AppManagerActivity.class);
        // The adapter appears once the screen has loaded its packages; waitFor idles the main
        // looper until it is set.
        waitFor(() -> rv(activity).getAdapter() != null);
        return activity;
    }

    private static RecyclerView rv(AppManagerActivity activity) {
        return ((ActivityAppManagerBinding) activity.binding).rv;
    }

    /** The labels the list shows, in order. */
    private static List<String> labels(AppManagerActivity activity) {
        RecyclerView rv = rv(activity);
        // Measuring and laying out at 1000 by 5000 binds every row of this short list; without
        // this, getChildCount stays zero.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return out;
    }

    private static void menu(AppManagerActivity activity, int id) {
        ((ActivityAppManagerBinding) activity.binding).toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void listsUserAppsSortedTogglesSystemAppsAndSearchSortsTheFilteredList() throws Exception {
        AppManagerActivity activity = open();
        // The fourth row is the app under test's own package, present without install; its label
        // sorts after the Latin ones.
        assertEquals(List.of("Alpha", "Alpine", "Beta", "实用工具箱"), labels(activity));
        menu(activity, R.id.menu_action_show_system);
        assertEquals(List.of("Settings"), labels(activity));
        menu(activity, R.id.menu_action_show_system);
        SearchView search = (SearchView) ((ActivityAppManagerBinding) activity.binding).toolbar.getMenu()
                .findItem(R.id.action_search).getActionView();
        // "ALP" matches Alpha and Alpine regardless of case; false leaves the query unsubmitted,
        // so filtering follows the text change alone.
        search.setQuery("ALP", false);
        assertEquals(List.of("Alpha", "Alpine"), labels(activity));
        menu(activity, R.id.menu_action_sort_by_size);
        // Size order puts Alpha (300) before Alpine (200) and still shows only the filtered rows.
        assertEquals(List.of("Alpha", "Alpine"), labels(activity));
        // Sorting by name keeps the filter: descending first, then ascending.
        menu(activity, R.id.menu_action_sort_by_name);
        assertEquals(List.of("Alpine", "Alpha"), labels(activity));
        menu(activity, R.id.menu_action_sort_by_name);
        assertEquals(List.of("Alpha", "Alpine"), labels(activity));
    }

    /**
     * Taps the row for label, checks entry action in the dialog's single-choice list and confirms
     * it; labels lays the list out first, so the row exists, and idling the looper lets the action
     * run.
     */
    private void choose(AppManagerActivity activity, String label, int action) {
        rv(activity).getChildAt(labels(activity).indexOf(label)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(action, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extractsSharesAndCopiesThePackageName() throws Exception {
        AppManagerActivity activity = open();
        choose(activity, "Alpha", 3);
        // Entry 3 extracts the APK; size 300 and versionName 1.300 give the name Alpha_1.300.apk.
        File saved = new File(Environment.getExternalStorageDirectory(), "实用工具箱/软件/Alpha_1.300.apk");
        // The loading dialog closes once the copy is done, so the length check runs on a finished
        // file.
        waitFor(() -> !AppUtils.loadingDialog.isShowing());
        assertEquals(300, saved.length());
        // Entry 4 shares: the started intent wraps the send intent in EXTRA_INTENT, with a
        // FileProvider Uri for a copy in the cache folder.
        choose(activity, "Alpha", 4);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.ralverel.assistant.fileprovider/cache/Alpha_1.300.apk",
                String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        choose(activity, "Alpha", 5);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.example.alpha", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));

        // Entry 0 launches the app, which needs a resolvable launcher activity for the package, so
        // one is registered first.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.alpha";
        launcher.activityInfo.name = "com.example.alpha.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.alpha"), launcher);
        choose(activity, "Alpha", 0);
        assertEquals("com.example.alpha.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

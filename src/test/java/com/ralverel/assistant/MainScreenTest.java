/*
 * Covers the main screen's start-up dialogs, its storage-access flow and tool launching.
 * storageAccess sets the all-files app-op for the app's own uid and package. settingsRequest
 * drains the activity's started-for-result queue until it finds the all-files settings request.
 * The update case edits the static FirstActivity.config between building FirstActivity and
 * MainActivity, so the dialog reads the edited values. The storage cases go through the request,
 * answer with RESULT_OK or RESULT_CANCELED, and check the toast and whether the app's folders
 * exist. The last case checks chip launching, rebinding a chip row, and a tool title that only
 * shows a toast.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.assistant.activity.FirstActivity;
import com.ralverel.assistant.activity.PictureColorActivity;
import com.ralverel.assistant.fragment.HomeTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.tools.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    private static String title(AlertDialog dialog) {
        // alertTitle is the AppCompat view that holds the dialog title. String.valueOf turns a
        // null text into "null" instead of throwing.
        return String.valueOf(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
    }

    /** Robolectric's app-op defaults to allowed; a fresh install has no all-files access. */
    private static void storageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for the app's own uid and package, the pair that a check of this app's
        // access reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** The all-files access request the activity made, if any. */
    private static ShadowActivity.IntentForResult settingsRequest(Activity activity) {
        ShadowActivity.IntentForResult request;
        do {
            // Requests other than the settings one are consumed and skipped. When the queue runs
            // out, the loop ends with null, which the refused case asserts.
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request != null && !Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(request.intent.getAction()));
        return request;
    }

    @Test
    public void updateDialogFollowsConfig() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // FirstActivity's next started intent is reused so MainActivity starts with what
        // FirstActivity passed on.
        Intent next = shadowOf(first).getNextStartedActivity();
        // Config is edited after FirstActivity ran and before MainActivity is built, so the dialog
        // reads these values.
        FirstActivity.config.put("最新版本", "1.0.6");
        // An empty second-button label must make the negative button GONE.
        FirstActivity.config.put("更新按钮二", "");
        FirstActivity.config.put("强制更新", "开启");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", title(dialog));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // With forced update the dialog is not cancelable and must still be showing after the
        // positive click.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the first-button link from config.
        assertEquals(FirstActivity.config.get("更新按钮一链接"), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sameVersionShowsNoUpdateButAsksForStorageThenMakesFolders() {
        // With access ignored, the storage dialog is the latest dialog after start-up, and no
        // update dialog shows for the same version.
        storageAccess(AppOpsManager.MODE_IGNORED);
        MainActivity main = startApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("储存权限", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work so the settings request has been made.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = settingsRequest(main);
        // Access is switched to allowed before the result arrives, so a check of the app-op after
        // the result sees access granted.
        storageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        File root = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name));
        // All three media folders must exist under the app-name folder in external storage.
        assertTrue(new File(root, "图片").isDirectory() && new File(root, "视频").isDirectory() && new File(root, "音频").isDirectory());
    }

    @Test
    public void storageCancelledOrRefusedMakesNoFolders() {
        storageAccess(AppOpsManager.MODE_IGNORED);
        MainActivity main = startApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the dialog without making a settings request.
        assertFalse(dialog.isShowing());
        assertNull(settingsRequest(main));

        // Access is still ignored, so a second start shows the storage dialog again.
        MainActivity again = startApp();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = settingsRequest(again);
        // Access stays ignored and the result is RESULT_CANCELED, so the failure toast shows and
        // not even the root folder is made.
        shadowOf(again).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), again.getString(R.string.app_name)).exists());
    }

    @Test
    public void chipOpensItsScreenAndUnfinishedTitleToasts() {
        MainActivity main = startApp();
        ChipGroup chips = main.findViewById(R.id.group);
        // Every chip is scanned, and only the one whose text matches is clicked.
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            if ("图片取色".contentEquals(chip.getText())) {
                chip.performClick();
            }
        }
        assertEquals(PictureColorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A category row bound again, as when it scrolls back into view, shows each chip once.
        RecyclerView categories = ((HomeTwoFragment) main.getSupportFragmentManager().findFragmentByTag("f1")).binding.rv;
        // Row 0 of the category list in the fragment tagged f1 has already been bound once, when
        // it was laid out.
        View row = rowView(categories, 0);
        ChipGroup features = row.findViewById(R.id.group);
        int shown = features.getChildCount();
        // Binding the same holder again must not add chips on top of those already in the group.
        categories.getAdapter().bindViewHolder(categories.getChildViewHolder(row), 0);
        assertEquals(shown, features.getChildCount());
        // This title has no screen: a toast shows and no activity starts.
        ToolLauncher.open(main, "刻度尺", main.getBinding().fab);
        assertEquals("未完工", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

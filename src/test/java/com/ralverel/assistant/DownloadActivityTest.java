/*
 * Queues two Aria downloads, one whose URL carries a size of 300000 and one under a failing path.
 * It then opens the download screen from the main menu and reads each row's state line. row and
 * open both match rows by the text of their name view, so they only see rows currently laid out in
 * the RecyclerView. The second half checks the per-task dialog: the positive button's label for a
 * failed task and for a finished one, and the negative button removing a task. It also checks that
 * the finished file keeps its 300000 bytes.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.ralverel.assistant.activity.DownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest extends AppTestSupport {

    @Test
    public void downloadsFromTheStandInCompleteOrFailInDownloadManagerAndTheDialogActsOnThem() {
        grantStorage();
        MainActivity main = startApp();
        String dir = FileUtils.getExternalStoragePath() + "/实用工具箱/图片/";
        // The size in the query matches the 300000-byte length asserted below. The extend field
        // stores a second URL with the task.
        Aria.download(main).load("https://files.stub.example/a/one.png?size=300000").setExtendField("https://img.stub.example/hot/one.png").setFilePath(dir + "one.png").create();
        Aria.download(main).load("https://files.stub.example/fail/two.png").setFilePath(dir + "two.png").create();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.download));
        DownloadActivity down = Robolectric.buildActivity(DownloadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = down.getBinding().rv;
        // States are matched by prefix, so anything after the percentage is ignored.
        waitFor(() -> row(rv, "one.png").startsWith("已完成  100%") && row(rv, "two.png").startsWith("失败"));
        assertEquals(300000, new File(dir + "one.png").length());

        // a failed task continues; deleting a task takes its row and Aria's record away
        AlertDialog dialog = open(rv, "two.png");
        assertEquals("继续", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An empty state means no laid-out row has that name any more. Aria must also have dropped
        // the task for that URL.
        waitFor(() -> row(rv, "two.png").isEmpty() && !Aria.download(down).taskExists("https://files.stub.example/fail/two.png"));
        assertEquals("重新下载", open(rv, "one.png").getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Opening the finished task's dialog must leave the downloaded file at its full 300000
        // bytes.
        assertEquals(300000, new File(dir + "one.png").length());
    }

    /** The state line of the row of that file ("" while it has none), after the screen lays out. */
    static String row(RecyclerView rv, String name) {
        // Runs 100 ms of main-looper time first so pending adapter updates are laid out before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(name)) {
                return ((TextView) rv.getChildAt(i).findViewById(R.id.state)).getText().toString();
            }
        }
        // Only attached children are scanned, so a row scrolled out of view also reads as "".
        return "";
    }

    /**
     * Clicks every laid-out row whose name matches, then idles the looper so the click's dialog is
     * shown. It returns ShadowDialog's latest dialog; if nothing matched, that is whichever dialog
     * was shown last.
     */
    static AlertDialog open(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(name)) {
                rv.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}

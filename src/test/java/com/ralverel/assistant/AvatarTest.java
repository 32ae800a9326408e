/*
 * Robolectric tests of two avatar tools, each opened from the main screen by its title. The first
 * follows a category tap through the route intent to the avatar list and checks that the neutral
 * button copies the first item's thumb address. The second switches tabs, then opens a set's
 * detail page. It queues a download with the negative button and waits for Aria to finish it.
 * Finally it inserts rows to check how a set's text fills its two lines.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.AvatarActivity;
import com.ralverel.assistant.activity.AvatarDetailsActivity;
import com.ralverel.assistant.activity.AvatarOneActivity;
import com.ralverel.assistant.activity.AvatarTwoActivity;
import com.ralverel.assistant.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends AppTestSupport {

    @Test
    public void categoryOpensItsAvatarsThroughTheRouteAndCopyTakesTheThumb() {
        AvatarOneActivity one = openTool("头像大全", AvatarOneActivity.class);
        RecyclerView categories = waitForList(one);
        assertEquals(5, categories.getAdapter().getItemCount());
        tapRow(categories, 0);
        // The route is started through the application, so the next intent is read there;
        // resolveActivity checks that it reaches AvatarTwoActivity.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AvatarTwoActivity.class.getName(), one.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, route).setup().get();
        assertEquals("女生", String.valueOf(two.getBinding().ctl.getTitle()));
        RecyclerView avatars = waitForList(two);
        assertEquals(36, avatars.getAdapter().getItemCount());
        tapRow(avatars, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The expected address comes from the screen's own row 0, so the check ties the clipboard
        // to that row.
        String thumb = String.valueOf(two.listmap.get(0).get("thumb"));
        assertEquals("http://img5.adesk.com/avatar/5a3b8f2be7bce72f4c3a0a01-0.jpg?t=0", thumb);
        ClipboardManager clipboard = (ClipboardManager) two.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(thumb, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void setListOpensTheSetPageAndDownloadQueuesTheAvatar() {
        // Storage must be mounted and granted before the screen starts, since the download later
        // writes to it.
        grantStorage();
        AvatarActivity avatar = openTool("我要个性网(头像)", AvatarActivity.class);
        assertEquals("女生", String.valueOf(avatar.getBinding().tab.getTabAt(0).getText()));
        RecyclerView sets = waitForList(avatar);
        waitFor(() -> sets.getAdapter().getItemCount() == 10);
        // Tabs passed on the way to another tab still load when they are shown.
        avatar.getBinding().tab.getTabAt(3).select();
        // Fragments are looked up by the tags f3 and f2; waitWhileRunning advances the looper
        // clock so that their delayed loads run.
        waitWhileRunning(() -> rows(((AvatarFragment) avatar.getSupportFragmentManager().findFragmentByTag("f3")).binding.rv) == 2);
        avatar.getBinding().tab.getTabAt(2).select();
        waitWhileRunning(() -> rows(((AvatarFragment) avatar.getSupportFragmentManager().findFragmentByTag("f2")).binding.rv) == 2);
        // Row 1 of the first tab is the set 温柔女头, whose name travels to the detail screen as an
        // extra.
        tapRow(sets, 1);
        Intent open = shadowOf(avatar).getNextStartedActivity();
        assertEquals("温柔女头", open.getStringExtra("name"));
        AvatarDetailsActivity details = Robolectric.buildActivity(AvatarDetailsActivity.class, open).setup().get();
        RecyclerView grid = waitForList(details);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals("阿柠", String.valueOf(details.getBinding().ctl.getSubtitle()));
        // The negative button of row 3's dialog queues the download; saved waits until Aria marks
        // that address complete.
        tapRow(grid, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        saved(details, "https://img2.woyaogexing.com/1002/4.jpg");

        // A set whose text has one line, or none, fills the first line alone.
        java.util.HashMap<String, Object> oneLine = new java.util.HashMap<>();
        oneLine.put("name", "一行");
        oneLine.put("content", "<p>作者：小鹿</p>");
        java.util.HashMap<String, Object> noText = new java.util.HashMap<>();
        noText.put("name", "无字");
        // Rows go straight into the adapter's list and are announced, so binding runs on content
        // with one line in a p tag and on no content at all.
        data(sets).add(0, oneLine);
        data(sets).add(1, noText);
        sets.getAdapter().notifyItemRangeInserted(0, 2);
        assertEquals("作者：小鹿", ((TextView) rowView(sets, 0).findViewById(R.id.txt2)).getText().toString());
        // The second line stays empty when the content has only one line.
        assertEquals("", ((TextView) rowView(sets, 0).findViewById(R.id.txt3)).getText().toString());
        assertEquals("", ((TextView) rowView(sets, 1).findViewById(R.id.txt2)).getText().toString());
    }
}

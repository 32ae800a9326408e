/*
 * Drives the watermark-removal screen: text containing a share link is entered, the fab submits
 * it, and the result is read back as the URL handed to the video view. playing reads that URL from
 * the view's private mUrl field by reflection. The first case checks copy and save, switches to
 * the second API through the menu's list dialog, parses a second link and checks full-screen back
 * handling. The other cases check the failure toast for a link with no video and for an empty API
 * list. FirstActivity.shortvideo_api is static and shared, so the last case restores it in
 * finally.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.ExpressActivity;
import com.ralverel.assistant.activity.FirstActivity;
import com.ralverel.assistant.databinding.ActivityExpressBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ExpressTest extends AppTestSupport {

    static String playing(ActivityExpressBinding b) {
        // Reflection gives the exact URL handed to the player. Renaming that field in the video
        // view class breaks this helper.
        return ReflectionHelpers.getField(b.videoview, "mUrl");
    }

    @Test
    public void getAndPostApisBothReachThePlayer() {
        grantStorage();
        ExpressActivity screen = openTool("短视频去水印", ExpressActivity.class);
        ActivityExpressBinding b = screen.binding;
        // The link sits between other words, so it has to be picked out of the surrounding text.
        // The expected video URL reuses the link's path token ZtR8kVq2.
        b.textInputEditText.setText("复制打开看视频 https://v.douyin.example/ZtR8kVq2/ 别错过");
        b.fab.performClick();
        String get = "https://files.stub.example/nowm/ZtR8kVq2.mp4";
        // The test waits for the player URL instead of reading it right after the click.
        waitFor(() -> get.equals(playing(b)));
        assertEquals(View.VISIBLE, b.linear.getVisibility());
        b.button1.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(get, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        b.button2.performClick();
        // saved gets the same URL the player got, so the save button must download that address.
        saved(screen, get);

        shadowOf(screen).clickMenuItem(0);
        AlertDialog apis = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks index 1 in the list dialog, the second API, before confirming.
        apis.getListView().setItemChecked(1, true);
        apis.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // This link has no trailing slash and has a query string. The expected URL still uses only
        // the path token.
        b.textInputEditText.setText("https://v.douyin.example/Qm5rTa9c?share=1");
        b.fab.performClick();
        waitFor(() -> "https://files.stub.example/nowm/Qm5rTa9c.mp4".equals(playing(b)));

        // Back in full screen leaves full screen and keeps the screen open.
        b.videoview.startFullScreen();
        // With the video in full screen, onBackPressed must only leave full screen and keep the
        // screen open.
        screen.onBackPressed();
        assertFalse(b.videoview.isFullScreen());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void linkWithoutVideoFails() {
        grantStorage();
        ExpressActivity screen = openTool("短视频去水印", ExpressActivity.class);
        screen.binding.textInputEditText.setText("https://v.douyin.example/Unknown7/");
        screen.binding.fab.performClick();
        waitFor(() -> "解析失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the result panel stays INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.binding.linear.getVisibility());
    }

    @Test
    public void withNoApiInTheSettingsALinkFails() {
        ExpressActivity screen = openTool("短视频去水印", ExpressActivity.class);
        ArrayList<HashMap<String, Object>> apis = FirstActivity.shortvideo_api;
        // An empty list means no API is set. The toast is asserted right after the click with no
        // wait, so this failure must be reported synchronously.
        FirstActivity.shortvideo_api = new ArrayList<>();
        try {
            screen.binding.textInputEditText.setText("https://v.douyin.example/ZtR8kVq2/");
            screen.binding.fab.performClick();
            assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restoring the list in finally keeps the shared static list intact for later tests,
            // even if an assertion fails.
            FirstActivity.shortvideo_api = apis;
        }
    }
}

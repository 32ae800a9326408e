/*
 * Checks the random video tool by comparing each played address with the lines of meinv.txt, read
 * from the directory named by the stubs.data system property. The player's private mUrl field
 * reveals what is playing. The test checks that a double tap sends only one request and that the
 * download button queues an Aria task with a dated file path. It also checks that pressing back in
 * full screen only leaves full screen.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ralverel.assistant.activity.RandomBeautiesActivity;
import com.ralverel.assistant.databinding.ActivityRandomBeautiesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesTest extends AppTestSupport {

    static String playing(ActivityRandomBeautiesBinding b) {
        return ReflectionHelpers.getField(b.videoview, "mUrl");
    }

    @Test
    public void standInVideoPlaysNextLoadsAnotherAndDownloadIsQueued() throws Exception {
        // Storage permission is granted first, because the download button writes under shared
        // storage.
        grantStorage();
        RandomBeautiesActivity screen = openTool("随机美女视频", RandomBeautiesActivity.class);
        ActivityRandomBeautiesBinding b = screen.binding;
        List<String> videos = Files.readAllLines(Path.of(System.getProperty("stubs.data"), "meinv.txt"));
        waitFor(() -> playing(b) != null);
        String first = playing(b);
        assertTrue(first, videos.contains(first));

        // A second tap while the first request loads sends nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        b.button1.performClick();
        b.button1.performClick();
        // Exactly one more dialog, the loading one, may appear for the two taps.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        waitFor(() -> !first.equals(playing(b)));
        assertTrue(videos.contains(playing(b)));

        b.button2.performClick();
        saved(screen, playing(b));
        DownloadEntity queued = Aria.download(screen).getFirstDownloadEntity(playing(b));
        // The queued task must write into the 视频 folder under 实用工具箱, use a name built from three
        // two-digit groups, and carry 视频 as its extra string.
        assertTrue(queued.getFilePath(), queued.getFilePath().matches(".*/实用工具箱/视频/Video-\\d\\d-\\d\\d-\\d\\d\\.mp4"));
        assertEquals("视频", queued.getStr());

        // Back in full screen leaves full screen and keeps the screen open.
        b.videoview.startFullScreen();
        screen.onBackPressed();
        // Back must exit full screen only, leaving the activity running.
        assertFalse(b.videoview.isFullScreen());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Drives the keyboard tool under Robolectric by starting the app, opening the tool from the
 * launcher and building the piano activity from the intent it fires. Every test goes through
 * open(), which waits for the audio-loaded toast before handing back the controller. The tests
 * then check two things: that the arrow buttons page the seek bar within its 0 to 100 range, and
 * that the music button plays a tune through the view's sound pool, which is released when the
 * activity is destroyed.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.chengtao.pianoview.view.PianoView;
import com.ralverel.assistant.activity.PianoActivity;
import com.ralverel.assistant.databinding.ActivityPianoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import app.tools.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class PianoTest extends AppTestSupport {

    private ActivityController<PianoActivity> open() {
        MainActivity main = startApp();
        ToolLauncher.open(main, "电子琴", null);
        // The launcher only asks the main activity to start an intent, so the test takes that
        // intent from the shadow and builds and sets up the piano activity with it by hand.
        ActivityController<PianoActivity> controller = Robolectric.buildActivity(PianoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> ShadowToast.showedToast("加载音频成功"));
        return controller;
    }

    private static ActivityPianoBinding binding(ActivityController<PianoActivity> controller) {
        return (ActivityPianoBinding) controller.get().binding;
    }

    private static void touch(PianoView pv, float x, float y) {
        // A down and an up at the same point, both stamped at time 0, make a single tap.
        pv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static ShadowSoundPool sounds(PianoView pv) {
        return shadowOf(pv.audioPlayer.soundPool);
    }

    @Test
    public void arrowsMoveTheKeyboardAScreenAtATimeWithinItsEnds() {
        ActivityPianoBinding binding = binding(open());
        // Left at the start stays at 0, and one right click yields the page size, which must lie
        // strictly between 0 and 50 so that two pages cannot pass the end.
        binding.ivLeftArrow.performClick();
        assertEquals(0, binding.sb.getProgress());
        binding.ivRightArrow.performClick();
        int page = binding.sb.getProgress();
        assertTrue(String.valueOf(page), page > 0 && page < 50);
        binding.ivRightArrow.performClick();
        assertEquals(2 * page, binding.sb.getProgress());
        // From 99 a page step clamps to the maximum of 100, and a left step from there lands
        // exactly one page back, for a page of 20 at 80.
        binding.sb.setProgress(99);
        binding.ivRightArrow.performClick();
        assertEquals(100, binding.sb.getProgress());
        binding.ivLeftArrow.performClick();
        assertEquals(100 - page, binding.sb.getProgress());
    }

    @Test
    public void musicButtonPlaysLittleStarAnnouncesItsEndAndLeavingReleasesTheSounds() {
        ActivityController<PianoActivity> controller = open();
        PianoView pv = binding(controller).pv;
        binding(controller).ivMusic.performClick();
        // The tap near the bottom-left corner comes after the music button, and the test then
        // waits for the end toast before checking the sounds.
        touch(pv, 1, pv.getHeight() - 1);
        waitFor(() -> ShadowToast.showedToast("onPianoAutoPlayEnd"));
        assertTrue(ShadowToast.showedToast("onPianoAutoPlayStart"));
        // Playback is checked by raw resource id: two of the tune's keys must have sounded and key
        // 0 must not.
        assertTrue(sounds(pv).wasResourcePlayed(R.raw.piano_key_39));
        assertTrue(sounds(pv).wasResourcePlayed(R.raw.piano_key_46));
        assertFalse(sounds(pv).wasResourcePlayed(R.raw.piano_key_0));
        // Running the lifecycle through pause, stop and destroy must leave the player's sound pool
        // null.
        controller.pause().stop().destroy();
        assertNull(pv.audioPlayer.soundPool);
    }
}

package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralverel.assistant.activity.TimeActivity;
import com.ralverel.assistant.databinding.ActivityTimeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest extends AppTestSupport {

    @Test
    public void clockShowsTheTimeIn24And12HourModesWithTheDate() {
        TimeActivity time = openTool("时间屏幕", TimeActivity.class);
        ActivityTimeBinding b = time.getBinding();
        // The clock ticks in the background. isNow accepts a display lagging up to two seconds.
        waitFor(() -> isNow(b.tickerView.getText(), "HH:mm:ss"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), b.textView.getText().toString());
        // toggle2 switches to the 12-hour pattern.
        b.toggle.check(R.id.toggle2);
        waitFor(() -> isNow(b.tickerView.getText(), "hh:mm:ss"));

        float size = b.tickerView.getTextSize();
        b.add.performClick();
        // Each click on add enlarges the text by 10.
        assertEquals(size + 10, b.tickerView.getTextSize(), 0.01);
        // Tapping the screen hides the control layout.
        b.getRoot().performClick();
        assertEquals(View.GONE, b.layout.getVisibility());
        b.color.performClick();
        assertEquals(0x7f070124, shadowOf(b.colorImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closingTheScreenStopsTheClock() throws Exception {
        // A controller lets the test drive the lifecycle to destroy.
        ActivityController<TimeActivity> screen = openToolController("时间屏幕", TimeActivity.class);
        waitFor(() -> !screen.get().getBinding().tickerView.getText().isEmpty());
        screen.pause().stop().destroy();
        // Flushes anything queued before the screen closed, so shown is the last text.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = screen.get().getBinding().tickerView.getText();
        // After more than two seconds, the shown seconds would have changed if the clock were
        // still ticking.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        // No tick reaches the closed screen.
        assertEquals(shown, screen.get().getBinding().tickerView.getText());
    }

    /** The text is the time now (or up to two seconds ago) in that pattern. */
    private static boolean isNow(String text, String pattern) {
        // Checks now and one and two seconds back, which covers a tick that has not arrived yet.
        for (int back = 0; back <= 2; back++) {
            if (new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() - back * 1000L)).equals(text)) {
                return true;
            }
        }
        return false;
    }
}

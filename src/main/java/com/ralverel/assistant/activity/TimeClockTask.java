package com.ralverel.assistant.activity;

import androidx.profileinstaller.DeferredTask;

import java.util.TimerTask;

/**
 * The screen's clock timer: each tick posts the default case of
 * androidx.profileinstaller.DeferredTask (24 h when toggle1 is checked, else 12 h, and the date).
 */
public final class TimeClockTask extends TimerTask {
    public final TimeActivity activity;

    public TimeClockTask(TimeActivity screen) {
        this.activity = screen;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DeferredTask(6, this));
    }
}

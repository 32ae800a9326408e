package com.ralverel.assistant.activity;

import androidx.profileinstaller.ufe99u644ufea9u62c_2;

import java.util.TimerTask;

/**
 * The screen's clock timer: each tick posts the default case of
 * androidx.profileinstaller.ufe99u644ufea9u62c_2 (24 h when toggle1 is checked, else 12 h, and the date).
 */
public final class TimeClockTask extends TimerTask {
    public final TimeActivity activity;

    public TimeClockTask(TimeActivity screen) {
        this.activity = screen;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ufe99u644ufea9u62c_2(6, this));
    }
}

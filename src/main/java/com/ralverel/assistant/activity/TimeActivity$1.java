package com.ralverel.assistant.activity;

import androidx.profileinstaller.DeferredTask;

import java.util.TimerTask;

/**
 * The screen's clock timer: each tick posts the default case of
 * androidx.profileinstaller.DeferredTask (24 h when toggle1 is checked, else 12 h, and the date).
 */
public final class TimeActivity$1 extends TimerTask {
    public final TimeActivity this$0;

    public TimeActivity$1(TimeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        this$0.runOnUiThread(new DeferredTask(6, this));
    }
}

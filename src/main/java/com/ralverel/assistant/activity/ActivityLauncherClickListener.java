package com.ralverel.assistant.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Forwards a click to one of two static handlers. Any value of type runs the PictureNineActivity
 * handler.
 */
public final class ActivityLauncherClickListener implements View.OnClickListener {

    public ActivityLauncherClickListener(ActivityResultLauncher launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }

    public final ActivityResultLauncher launcher;

    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            default:
                PictureNineActivity.onLaunchClick(launcher, view);
                break;
        }
    }
}

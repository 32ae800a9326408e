package com.ralverel.assistant.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Forwards a click to one of two static handlers. Any value of i runs the PictureNineActivity
 * handler.
 */
public final class ActivityLauncherClickListener implements View.OnClickListener {

    public ActivityLauncherClickListener(ActivityResultLauncher la, int i) {
        this.i = i;
        la_ = la;
    }

    public final ActivityResultLauncher la_;

    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            default:
                PictureNineActivity.onLaunchClick(la_, view);
                break;
        }
    }
}

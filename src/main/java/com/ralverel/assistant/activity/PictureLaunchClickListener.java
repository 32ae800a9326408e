/*
 * Starts an image pick through the stored result launcher when a view is clicked.
 */
package com.ralverel.assistant.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class PictureLaunchClickListener implements View.OnClickListener {
    public final ActivityResultLauncher launcher;
    public final int type;

    public PictureLaunchClickListener(ActivityResultLauncher launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        ActivityResultLauncher launcher = this.launcher;
        // Type 0 routes to PictureColorActivity.openGallery. Every other value routes to
        // PictureWaterActivity.launchImagePicker, even though default is listed first.
        switch (type) {
            default:
                PictureWaterActivity.launchImagePicker(launcher, v);
                return;
            case 0:
                PictureColorActivity.openGallery(launcher, v);
        }
    }
}

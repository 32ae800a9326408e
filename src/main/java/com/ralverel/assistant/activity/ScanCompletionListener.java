/*
 * Runs after the media scanner finishes a file. It rebroadcasts a scan intent for the returned
 * URI, dismisses the shared loading dialog, and posts SaveResultRunnable type 2 with the stored
 * text to the activity's UI thread.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.AppUtils;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * The activity, reached through this$0, supplies both the broadcast context and runOnUiThread.
     */
    public final PictureHideActivity$1 owner;

    public final String text;

    public ScanCompletionListener(PictureHideActivity$1 PictureHideActivity2, String str) {
        this.owner = PictureHideActivity2;
        this.text = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        PictureHideActivity$1 pictureHideActivity$1 = this.owner;
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        PictureHideActivity pictureHideActivity = pictureHideActivity$1.this$0;
        pictureHideActivity.context.sendBroadcast(intent);
        AppUtils.loadingDialog.dismiss();
        // The scan callback is not guaranteed to run on the main thread, so the result step is
        // posted to the UI thread.
        pictureHideActivity.runOnUiThread(new SaveResultRunnable(pictureHideActivity$1, this.text, 2));
    }
}

/*
 * Forwards a media-scanner completion to the screen that saved the image: kind 0 goes to
 * BuyerWelfareActivity and any other kind to PictureSketchActivity. The handler gets the path
 * stored at construction together with the scanned path and URI reported by the scanner. The
 * activity is cast only at callback time, so its class must match the kind.
 */
package com.ralverel.assistant.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.assistant.base.BaseActivity;

public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final BaseActivity activity;
    public final String path;

    public MediaScanCompleteListener(final BaseActivity activity, final String path, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        switch (kind) {
            case 0: BuyerWelfareActivity.onSavedImageScanned((BuyerWelfareActivity) this.activity, this.path, scannedPath, uri);
            return;
            default: PictureSketchActivity.onSavedImageScanned((PictureSketchActivity) this.activity, this.path, scannedPath, uri);
            return;
        }
    }
}

package com.ralverel.assistant.activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.databinding.ActivityPictureHideBinding;

import http.HttpRequest;
import app.util.AppUtils;
import util.StoragePaths;

import urls.UrlParser;

/**
 * Runnable shared by three screens; path means a URL fragment, a scanned file path or a saved file
 * path depending on kind.
 */
public final class SaveResultRunnable implements Runnable {

    // Selects which screen this shared runnable serves.
    public final int kind;
    public final Object owner;
    public final String path;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ExpressActivity$4 listener = (ExpressActivity$4) this.owner;
                final String replace = this.path;
                final HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = UrlParser.parse("http" + replace.replace("\\", ""));
                httpRequest.execute().enqueue(new ExpressArrayCallback(listener, replace));
            }
            return;
            case 1: ExtractAudioActivity.onScanFinished((ExtractAudioActivity) this.owner, this.path);
            return;
            default: {
                final PictureHideActivity activity = ((PictureHideActivity$1) this.owner).this$0;
                final CoordinatorLayout root = ((ActivityPictureHideBinding) activity.binding).getRoot();
                // Shows the saved path relative to the storage root.
                final Snackbar make = Snackbar.make(root, "\u4fdd\u5b58\u6210\u529f:\n" + AppUtils.replaceText(this.path, StoragePaths.getRootDir(), ""), 0);
                // Anchoring above the fab keeps the snackbar from covering it.
                make.setAnchorView(((ActivityPictureHideBinding) activity.binding).fab);
                make.setAction("\u786e\u5b9a", new PictureHideClickListener());
                make.show();
            }
            return;
        }
    }

    public SaveResultRunnable(final Object owner, final String path, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }
}

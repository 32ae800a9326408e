package com.google.android.material.search;

import android.app.Dialog;
import android.view.View;

import com.ralverel.assistant.activity.SnackbarActionClickListener;

/**
 * The app's outlined helper: a snackbar's 前往 action, which opens 下载管理; kind 16 is a dialog
 * button that only closes its dialog.
 */
public final class DownloadsOrDismissListener extends SnackbarActionClickListener {
    public DownloadsOrDismissListener(int kind, Object owner) {
        super(kind, owner);
    }

    @Override
    public void onClick(View view) {
        // Kind 16 returns here, so the superclass action never runs for it; owner must then be a
        // Dialog.
        if (kind == 16) {
            ((Dialog) owner).dismiss();
            return;
        }
        super.onClick(view);
    }
}

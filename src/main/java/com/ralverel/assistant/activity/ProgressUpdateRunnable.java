package com.ralverel.assistant.activity;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Posted with a fraction, usually 0 to 1, and shown on the progress bar as a whole percent.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final PictureHideActivity$1 owner;
    public final float progress;

    public ProgressUpdateRunnable(PictureHideActivity$1 callback, float f) {
        this.owner = callback;
        this.progress = f;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) this.owner.this$0.findViewById(2131231281)).setProgress((int) (this.progress * 100.0f));
    }
}

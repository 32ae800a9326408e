package com.ralverel.assistant.activity;

import android.view.View;

/**
 * Its click handler reads a static field and keeps no reference to any screen.
 */
public final class PictureHideClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // only reads the shared state; the click has no further effect
        int state = PictureHideActivity$1.state;
    }
}

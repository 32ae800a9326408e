package com.ralverel.assistant.activity;

import android.view.View;

/**
 * Forwards a click by kind. 0 goes to ExtractAudioActivity and any other value goes to
 * SearchPictureActivity. The clicked view is passed on unchanged.
 */
public final class ViewIndexClickListener implements View.OnClickListener {

    public ViewIndexClickListener(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExtractAudioActivity.onViewClick(view);
                break;
            default:
                SearchPictureActivity.onViewClick(view);
                break;
        }
    }
}

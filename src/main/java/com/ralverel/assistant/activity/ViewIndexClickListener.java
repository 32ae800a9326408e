package com.ralverel.assistant.activity;

import android.view.View;

/**
 * Forwards a click by i. 0 goes to ExtractAudioActivity and any other value goes to
 * SearchPictureActivity. The clicked view is passed on unchanged.
 */
public final class ViewIndexClickListener implements View.OnClickListener {

    public ViewIndexClickListener(int i) {
        this.i = i;
    }

    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                ExtractAudioActivity.onViewClick(view);
                break;
            default:
                SearchPictureActivity.onViewClick(view);
                break;
        }
    }
}

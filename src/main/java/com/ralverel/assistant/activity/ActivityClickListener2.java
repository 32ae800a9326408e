/*
 * Click handler that routes on type: 7, 10 and 11 pass the view to the matching activity's
 * onActionClick, 14 opens DownloadActivity from the wallpaper search screen, and any other type
 * does nothing.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {

    // Selects which of the merged click actions this listener runs.
    public final int type;

    /**
     * Must be an instance of the class that the chosen type casts it to; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public ActivityClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 7:
                MusicSearchActivity.onActionClick((MusicSearchActivity) this.target, view);
                return;
            case 10:
                RandomBeautiesActivity.onActionClick((RandomBeautiesActivity) this.target, view);
                return;
            case 11:
                ShortVideoTestActivity.onActionClick((ShortVideoTestActivity) this.target, view);
                return;
            case 14:
                WallpaperSearchPortraitReader searchReader = (WallpaperSearchPortraitReader) this.target;
                WallpaperSearchActivity wallpaperSearchActivity = searchReader.activity;
                // DialogActionListener uses type 14 as the snackbar action after it queues a
                // wallpaper download, so this opens the download list from there.
                wallpaperSearchActivity.startActivity(new Intent(wallpaperSearchActivity.context, DownloadActivity.class));
                return;
        }
    }
}

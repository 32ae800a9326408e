package com.ralverel.assistant.activity;

import androidx.core.view.inputmethod.MultiListener;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralverel.assistant.adapter.WallTwoAdapter;

import app.util.BodyReader;

/**
 * WallpaperSearchActivity's reader of the 横屏 ("wallpaper") feed: its images fill the first list
 * in two columns, and a tap opens MultiListener case 9's 操作方式 dialog. The dialog's pieces reach
 * the activity through the fields activity and outer.
 */
public class WallpaperSearchLandscapeReader extends BodyReader {
    public final WallpaperSearchActivity activity;
    public final WallpaperSearchActivity outer;

    public WallpaperSearchLandscapeReader(WallpaperSearchActivity screen) {
        super(2);
        activity = screen;
        outer = screen;
    }

    @Override
    public void onSuccess(Object data) {
        WallTwoAdapter adapter = new WallTwoAdapter(WallpaperSearchActivity.results((String) data, "wallpaper"));
        adapter.setOnItemClickListener(new MultiListener(9, this));
        // Each answer replaces the first list's layout manager and adapter. A new search therefore
        // shows only its own results, in two columns.
        activity.lists[0].setLayoutManager(new GridLayoutManager(activity, 2));
        activity.lists[0].setAdapter(adapter);
    }
}

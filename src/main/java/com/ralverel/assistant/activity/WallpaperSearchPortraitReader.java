package com.ralverel.assistant.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralverel.assistant.adapter.WallOneAdapter;

import app.util.BodyReader;

/**
 * WallpaperSearchActivity's reader of the 竖屏 ("vertical") feed: its images fill the second list
 * in three columns, and a tap opens the 操作方式 dialog that MultiDialogShowListener case 1 wires.
 * The dialog's pieces reach the activity through the field activity.
 */
public class WallpaperSearchPortraitReader extends BodyReader {
    public final WallpaperSearchActivity activity;

    public WallpaperSearchPortraitReader(WallpaperSearchActivity screen) {
        super(2);
        activity = screen;
    }

    @Override
    public void onSuccess(Object data) {
        // An unreadable answer gives an empty list, so the 竖屏 page then clears.
        WallOneAdapter adapter = new WallOneAdapter(WallpaperSearchActivity.results((String) data, "vertical"));
        // The link comes from String.valueOf, so a missing "img" is passed as "null".
        adapter.setOnItemClickListener((view, position, item) -> ImageActions.show(activity, "操作方式", String.valueOf(item.get("img")),
                dialog -> new MultiDialogShowListener(this, dialog, item, 1)));
        // The second list uses three columns, against two for the 横屏 list.
        activity.lists[1].setLayoutManager(new GridLayoutManager(activity, 3));
        activity.lists[1].setAdapter(adapter);
    }
}

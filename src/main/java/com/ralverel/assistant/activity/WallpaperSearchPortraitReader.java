package com.ralverel.assistant.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralverel.assistant.adapter.WallOneAdapter;

import app.util.BodyReader;

/**
 * WallpaperSearchActivity's reader of the 竖屏 ("vertical") feed: its images fill the second list
 * in three columns, and a tap opens the 操作方式 dialog that MultiDialogShowListener case 1 wires.
 * The dialog's pieces reach the activity as this$0.
 */
public class WallpaperSearchPortraitReader extends BodyReader {
    public final WallpaperSearchActivity this$0;

    public WallpaperSearchPortraitReader(WallpaperSearchActivity activity) {
        super(2);
        this$0 = activity;
    }

    @Override
    public void onSuccess(Object data) {
        WallOneAdapter adapter = new WallOneAdapter(WallpaperSearchActivity.results((String) data, "vertical"));
        adapter.setOnItemClickListener((view, position, item) -> ImageActions.show(this$0, "操作方式", String.valueOf(item.get("img")),
                dialog -> new MultiDialogShowListener(this, dialog, item, 1)));
        this$0.lists[1].setLayoutManager(new GridLayoutManager(this$0, 3));
        this$0.lists[1].setAdapter(adapter);
    }
}

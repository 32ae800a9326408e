package com.ralverel.assistant.activity;

import app.util.BodyReader;

/**
 * WallpaperSearchActivity's reader piece that the merged dialog classes reach the activity
 * through, as this$0 or outer.
 */
public class WallpaperSearchActivity$3 extends BodyReader {
    public final WallpaperSearchActivity this$0;
    public final WallpaperSearchActivity outer;

    public WallpaperSearchActivity$3(WallpaperSearchActivity activity) {
        super(2);
        this$0 = activity;
        outer = activity;
    }
}

package com.ralverel.assistant.activity;

import app.util.BodyReader;

/**
 * StickerSearchActivity's piece behind a long tap on a sticker of the hosted grid (RefreshListener's
 * default case): the sticker dialog's buttons reach the activity as this$0 or outer.
 */
public class StickerSearchLongTapHost extends BodyReader {
    public final StickerSearchActivity this$0;
    public final StickerSearchActivity outer;

    public StickerSearchLongTapHost(StickerSearchActivity activity) {
        super(2);
        this$0 = activity;
        outer = activity;
    }
}

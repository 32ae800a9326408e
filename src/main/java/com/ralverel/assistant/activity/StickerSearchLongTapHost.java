package com.ralverel.assistant.activity;

import app.util.BodyReader;

/**
 * StickerSearchActivity's piece behind a long tap on a sticker of the hosted grid (RefreshListener's
 * default case): the sticker dialog's buttons reach the activity through its fields activity and outer.
 */
public class StickerSearchLongTapHost extends BodyReader {
    public final StickerSearchActivity activity;
    public final StickerSearchActivity outer;

    /**
     * Both fields hold the same activity, so either name reaches it.
     */
    public StickerSearchLongTapHost(StickerSearchActivity screen) {
        super(2);
        activity = screen;
        outer = screen;
    }
}

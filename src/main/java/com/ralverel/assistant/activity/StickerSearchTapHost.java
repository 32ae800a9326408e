package com.ralverel.assistant.activity;

/**
 * StickerSearchActivity's tap piece of DialogDispatcher's default case (the sticker dialog whose
 * buttons DialogShowListener case 1 wires); it holds the activity. The hosted
 * StickerFragment's grid taps through ActivityClickCallback instead.
 */
public class StickerSearchTapHost {
    public final StickerSearchActivity activity;

    /**
     * The field is final, so the activity is fixed for this holder's lifetime.
     */
    public StickerSearchTapHost(StickerSearchActivity screen) {
        activity = screen;
    }
}

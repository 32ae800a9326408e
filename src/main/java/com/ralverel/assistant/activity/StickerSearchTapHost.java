package com.ralverel.assistant.activity;

/**
 * StickerSearchActivity's tap piece of DialogDispatcher's default case (the sticker dialog whose
 * buttons DialogShowListener case 1 wires); it reaches the activity as this$0. The hosted
 * StickerFragment's grid taps through ActivityClickCallback instead.
 */
public class StickerSearchTapHost {
    public final StickerSearchActivity this$0;

    public StickerSearchTapHost(StickerSearchActivity activity) {
        this$0 = activity;
    }
}

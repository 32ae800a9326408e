package com.ralverel.assistant.activity;

/**
 * StickerSearchActivity's tap piece of DialogDispatcher's default case (the sticker dialog whose
 * buttons DialogShowListener case 1 wires); it reaches the activity as this$0. The hosted
 * StickerFragment's grid taps through ActivityClickCallback instead.
 */
public class StickerSearchActivity$1 {
    public final StickerSearchActivity this$0;

    public StickerSearchActivity$1(StickerSearchActivity activity) {
        this$0 = activity;
    }
}

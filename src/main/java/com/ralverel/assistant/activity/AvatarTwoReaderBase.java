package com.ralverel.assistant.activity;

import app.util.BodyReader;

/**
 * The part of AvatarTwoActivity's category reader that the item-dialog classes (ItemDialogShowListener
 * case 0 and its buttons) reach the activity through, as activity; AvatarTwoCategoryReader is the reader.
 */
public class AvatarTwoReaderBase extends BodyReader {
    /**
     * The one field through which the category reader and its dialog listeners reach the screen.
     */
    public final AvatarTwoActivity activity;

    public AvatarTwoReaderBase(AvatarTwoActivity activity) {
        super(2);
        this.activity = activity;
    }
}

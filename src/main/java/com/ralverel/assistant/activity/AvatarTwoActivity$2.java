package com.ralverel.assistant.activity;

import app.util.BodyReader;

/**
 * The part of AvatarTwoActivity's category reader that the item-dialog classes (ItemDialogShowListener
 * case 0 and its buttons) reach the activity through, as this$0; AvatarTwoActivity$3 is the reader.
 */
public class AvatarTwoActivity$2 extends BodyReader {
    public final AvatarTwoActivity this$0;

    public AvatarTwoActivity$2(AvatarTwoActivity activity) {
        super(2);
        this$0 = activity;
    }
}

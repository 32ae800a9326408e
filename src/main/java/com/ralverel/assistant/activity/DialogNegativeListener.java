package com.ralverel.assistant.activity;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;

import java.util.HashMap;

/** ResultActionClickListener under another name: an image dialog's action, by index. */
public final class DialogNegativeListener extends ResultActionClickListener {
    public DialogNegativeListener(BodyReader target, AlertDialog dialog, HashMap item, int index) {
        // All four arguments pass through unchanged; the index picks the action in the superclass.
        super(target, dialog, item, index);
    }
}

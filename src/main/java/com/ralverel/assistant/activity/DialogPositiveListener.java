package com.ralverel.assistant.activity;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;

import java.util.HashMap;

/** DialogButtonClickListener under another name: an image dialog's 打开, by type. */
public final class DialogPositiveListener extends DialogButtonClickListener {
    public DialogPositiveListener(BodyReader target, AlertDialog dialog, HashMap item, int type) {
        // All four arguments pass through unchanged; the type picks the branch in the superclass.
        super(target, dialog, item, type);
    }
}

/*
 * Attaches button listeners when the dialog is shown, choosing them by type from the stored owner
 * and item. Type 0 sets all three buttons for the avatar details reader. Type 1 hands the dialog
 * and its String data to SearchPictureActivity.onDialogShow. Any other type sets only the positive
 * and neutral buttons for the pan fragment's callback.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import listener.DialogDismissClickListener;

import com.ralverel.assistant.fragment.PanTwoFragment$2;

import java.io.Serializable;
import java.util.HashMap;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    /**
     * The HashMap items and the String used by type 1 are both Serializable, which lets one
     * declared type hold either.
     */
    public final Serializable data;
    public final Object owner;
    public final AlertDialog dialog;
    public final int type;

    public DialogShowListener2(Object owner, AlertDialog dialog, Serializable data, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int type = this.type;
        AlertDialog alertDialog = this.dialog;
        Serializable data = this.data;
        Object owner = this.owner;
        switch (type) {
            case 0:
                AvatarDetailsSetReader avatarCallback = (AvatarDetailsSetReader) owner;
                HashMap avatarItem = (HashMap) data;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ItemActionClickListener(avatarCallback, alertDialog, avatarItem, 1));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ItemMenuClickListener(avatarCallback, alertDialog, avatarItem, 1));
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new AvatarDialogClickListener(avatarCallback, alertDialog, avatarItem, 0));
                return;
            case 1:
                SearchPictureActivity.onDialogShow((SearchPictureActivity) owner, alertDialog, (String) data, dialog);
                return;
            default:
                PanTwoFragment$2 panCallback = (PanTwoFragment$2) owner;
                HashMap panItem = (HashMap) data;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ItemActionClickListener(panCallback, alertDialog, panItem, 4));
                // The negative button is not touched in this branch, so it keeps whatever handling
                // the dialog was built with.
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DialogDismissClickListener(alertDialog, 1));
        }
    }
}

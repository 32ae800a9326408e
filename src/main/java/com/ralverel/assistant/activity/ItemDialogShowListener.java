/*
 * Attaches click listeners to an AlertDialog's positive, negative and neutral buttons once the
 * dialog is shown, choosing the listener classes and their indices from the index given at
 * construction. The wiring happens in onShow because AlertDialog creates its buttons only when
 * shown, and getButton returns null before that. Listeners set directly on the buttons replace the
 * dialog's own handling, so those buttons no longer dismiss the dialog unless their listeners do.
 * Every listener receives the same dialog, and most also share the owning BodyReader and the item
 * map.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;

import java.util.HashMap;

import common.CopyPictureLinkListener;

public final class ItemDialogShowListener implements DialogInterface.OnShowListener {
    public final int index;
    public final BodyReader owner;
    public final AlertDialog dialog;
    /**
     * The item's data, passed by reference to each listener that takes it, so a change made by one
     * listener is visible to the others.
     */
    public final HashMap map;

    public ItemDialogShowListener(BodyReader owner, AlertDialog dialog, HashMap map, int index) {

        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;

    }

    @Override
    public final void onShow(DialogInterface shownDialog) {
        // Cases 0 and 1 differ only in the listener indices: ItemMenu 2 or 3, Avatar 1 or 2,
        // CopyPictureLinkListener 1 or 2. Any other index binds ItemMenu 7, and its other two buttons get
        // listeners that take only the dialog, not the map.
        switch (index) {
            default:
                BodyReader reader = owner;
                // The dialog must define all three buttons; a missing one makes getButton return
                // null, and the setOnClickListener call on it throws.
                Button positive = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive.setOnClickListener(new ItemMenuClickListener(reader, dialog, map, 7));
                negative.setOnClickListener(new DismissDialogClickListener(dialog, 11));
                neutral.setOnClickListener(new DialogIndexClickListener(8, dialog));
                break;
            case 1:
                BodyReader reader1 = owner;
                Button positive1 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative1 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral1 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive1.setOnClickListener(new ItemMenuClickListener(reader1, dialog, map, 3));
                negative1.setOnClickListener(new AvatarDialogClickListener(reader1, dialog, map, 2));
                neutral1.setOnClickListener(new CopyPictureLinkListener(reader1, dialog, map, 2));
                break;
            case 0:
                BodyReader reader0 = owner;
                Button positive0 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative0 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral0 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive0.setOnClickListener(new ItemMenuClickListener(reader0, dialog, map, 2));
                negative0.setOnClickListener(new AvatarDialogClickListener(reader0, dialog, map, 1));
                neutral0.setOnClickListener(new CopyPictureLinkListener(reader0, dialog, map, 1));
                break;
        }

    }
}

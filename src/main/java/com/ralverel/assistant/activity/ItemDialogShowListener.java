package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;

import java.util.HashMap;

import common.CopyPictureLinkListener;

/**
 * Binds an item dialog's three buttons once it is shown. The index selects which listener variants
 * are used.
 */
public final class ItemDialogShowListener implements DialogInterface.OnShowListener {
    public final int index;
    public final BodyReader owner;
    public final AlertDialog dialog;
    public final HashMap map;

    public ItemDialogShowListener(BodyReader _owner, AlertDialog _dialog, HashMap _map, int _index) {

        index = _index;
        owner = _owner;
        dialog = _dialog;
        map = _map;

    }

    @Override
    public final void onShow(DialogInterface _param1) {
        // Cases 0 and 1 differ only in the listener indices: ItemMenu 2 or 3, Avatar 1 or 2,
        // CopyPictureLinkListener 1 or 2. Any other index binds ItemMenu 7, and its other two buttons get
        // listeners that take only the dialog, not the map.
        switch (index) {
            default:
                BodyReader dialogButton = owner;
                Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button.setOnClickListener(new ItemMenuClickListener(dialogButton, dialog, map, 7));
                button2.setOnClickListener(new DismissDialogClickListener(dialog, 11));
                button3.setOnClickListener(new DialogIndexClickListener(8, dialog));
                break;
            case 1:
                BodyReader dialogButton2 = owner;
                Button button4 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button5 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button6 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button4.setOnClickListener(new ItemMenuClickListener(dialogButton2, dialog, map, 3));
                button5.setOnClickListener(new AvatarDialogClickListener(dialogButton2, dialog, map, 2));
                button6.setOnClickListener(new CopyPictureLinkListener(dialogButton2, dialog, map, 2));
                break;
            case 0:
                BodyReader dialogButton3 = owner;
                Button button7 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button8 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button9 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button7.setOnClickListener(new ItemMenuClickListener(dialogButton3, dialog, map, 2));
                button8.setOnClickListener(new AvatarDialogClickListener(dialogButton3, dialog, map, 1));
                button9.setOnClickListener(new CopyPictureLinkListener(dialogButton3, dialog, map, 1));
                break;
        }

    }
}

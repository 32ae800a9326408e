/*
 * When the dialog appears, binds its positive, negative and neutral buttons to three listeners
 * that share the owning StickerSearchLongTapHost, the dialog and the sticker's map; the negative
 * one also receives the view. The wiring happens on show because AlertDialog creates its buttons
 * only then. The dialog must define all three buttons, or a setOnClickListener call runs on null
 * and throws.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final HashMap map;
    public final View view;
    public final StickerSearchLongTapHost owner;
    public final AlertDialog dialog;

    public StickerDialogShowListener(View _view, AlertDialog _dialog, StickerSearchLongTapHost _owner, HashMap _map) {

        view = _view;
        owner = _owner;
        dialog = _dialog;
        map = _map;

    }

    @Override
    public final void onShow(DialogInterface shown) {

            StickerSearchLongTapHost target = owner;
                Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button.setOnClickListener(new ResultActionClickListener(target, dialog, map, 1));
                button2.setOnClickListener(new StickerDownloadClickListener(view, dialog, target, map));
                button3.setOnClickListener(new DialogClickListener(target, dialog, map, 2));

    }
}

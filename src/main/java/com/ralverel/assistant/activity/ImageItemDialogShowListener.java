/*
 * When an AlertDialog is shown, wires its positive, negative and neutral buttons to separate
 * listeners that share the same reader, dialog and item. Type 0 expects an AvatarTwoCategoryReader
 * and passes codes 0/0/0 to the three listeners; any other type expects a
 * WallpaperSearchLandscapeReader and passes 2/1/2. Setting a listener directly on a button
 * replaces the dialog's own handler, so the dialog no longer closes by itself and the new
 * listeners decide when to dismiss it.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;

import java.util.HashMap;

public final class ImageItemDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Cast to the concrete reader class the type selects; a wrong class throws ClassCastException
     * when the dialog is shown.
     */
    public final BodyReader reader;

    public final AlertDialog dialog;

    // Selects which activity's dialog buttons get wired up.
    public final int type;

    /**
     * The clicked data item, handed to every button listener.
     */
    public final HashMap item;

    public ImageItemDialogShowListener(BodyReader reader, AlertDialog dialog, HashMap item, int type) {
        this.type = type;
        this.reader = reader;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                AvatarTwoCategoryReader target = (AvatarTwoCategoryReader) reader;
                AlertDialog dialog = this.dialog;
                HashMap map = this.item;
                // getButton returns null for a button the dialog was built without, so the dialog
                // needs all three buttons or the setOnClickListener calls below fail.
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button button3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                DialogOptionClickListener dialogOptionClickListener = new DialogOptionClickListener(target, dialog, map, 0);
                DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(target, dialog, map, 0);
                ResultActionClickListener resultActionClickListener = new ResultActionClickListener(target, dialog, map, 0);
                button.setOnClickListener(dialogOptionClickListener);
                button2.setOnClickListener(dialogButtonClickListener);
                button3.setOnClickListener(resultActionClickListener);
                return;
            default:
                WallpaperSearchLandscapeReader wallpaperReader = (WallpaperSearchLandscapeReader) reader;
                AlertDialog alertDialog = this.dialog;
                HashMap hashMap = this.item;
                Button wallpaperPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button wallpaperNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button wallpaperNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // The type codes differ per listener class: option and result listeners use 2
                // here, while the button listener uses 1.
                DialogOptionClickListener dialogOptionClickListener2 = new DialogOptionClickListener(wallpaperReader, alertDialog, hashMap, 2);
                DialogButtonClickListener dialogButtonClickListener2 = new DialogButtonClickListener(wallpaperReader, alertDialog, hashMap, 1);
                ResultActionClickListener resultActionClickListener2 = new ResultActionClickListener(wallpaperReader, alertDialog, hashMap, 2);
                wallpaperPositive.setOnClickListener(dialogOptionClickListener2);
                wallpaperNegative.setOnClickListener(dialogButtonClickListener2);
                wallpaperNeutral.setOnClickListener(resultActionClickListener2);
        }
    }
}

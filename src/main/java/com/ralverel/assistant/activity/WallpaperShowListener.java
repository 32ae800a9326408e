/*
 * Wires the three buttons of an image dialog once it is shown, choosing handlers by kind: kind 0
 * pairs a WallpaperTwoVerticalRefreshReader with positive, negative and neutral listeners, while
 * every other kind uses a WallVerticalPageReader with a positive listener and two handlers bound
 * only to the dialog.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;


import com.ralverel.assistant.fragment.WallVerticalPageReader;

import java.util.HashMap;

public final class WallpaperShowListener implements DialogInterface.OnShowListener {

    public WallpaperShowListener(BodyReader callback, AlertDialog alertDialog, HashMap map, int kind){
        this.kind = kind;
        reader = callback;
        dialog = alertDialog;
        item = map;
    }

    public final AlertDialog dialog;
    public final HashMap item;
    public final BodyReader reader;
    public final int kind;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                WallpaperTwoVerticalRefreshReader source = (WallpaperTwoVerticalRefreshReader) reader;
                // Buttons exist only after the dialog is shown; -1, -2 and -3 select positive,
                // negative and neutral, and a listener set on the button view replaces the default
                // close-on-click.
                View positive = dialog.getButton(-1);
                View negative = dialog.getButton(-2);
                View neutral = dialog.getButton(-3);
                positive.setOnClickListener(new DialogPositiveListener(source, dialog, item, 2));
                negative.setOnClickListener(new DialogNegativeListener(source, dialog, item, 3));
                // Selector 0 picks DialogButtonListener's branch that dismisses the dialog and
                // copies the item's img value with a toast.
                neutral.setOnClickListener(new DialogButtonListener(source, dialog, item, 0));
                break;
            }
            default: {
                // Any kind other than 0 expects a WallVerticalPageReader. The negative and neutral buttons
                // get generic handlers keyed only to the dialog.
                WallVerticalPageReader source = (WallVerticalPageReader) reader;
                View positive = dialog.getButton(-1);
                View negative = dialog.getButton(-2);
                View neutral = dialog.getButton(-3);
                // Selector 3 here, against 2 in kind 0, chooses a different branch of
                // DialogPositiveListener for this reader type.
                positive.setOnClickListener(new DialogPositiveListener(source, dialog, item, 3));
                negative.setOnClickListener(new DismissDialogClickListener(dialog, 17));
                neutral.setOnClickListener(new com.google.android.material.search.DownloadsOrDismissListener(16, dialog));
                break;
            }
        }
    }

}

package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.databinding.DialogEditBinding;
import com.ralverel.assistant.fragment.PanThreeFragment$2;

import java.util.HashMap;

import com.ralverel.assistant.activity.NavigationClickListener;

/**
 * Dialog show listener shared by two screens; kind 0 hands off to the music search edit dialog,
 * any other value wires buttons for the pan fragment dialog.
 */
public final class DialogShowHandler implements DialogInterface.OnShowListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    public final Object extra;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                MusicSearchActivity.onEditDialogShow((MusicSearchActivity) this.owner, this.dialog, (DialogEditBinding) this.extra, dialogInterface);
                return;
            default: {
                final PanThreeFragment$2 panThreeListener = (PanThreeFragment$2) this.owner;
                final HashMap map1 = (HashMap) this.extra;
                // Buttons are fetched here because AlertDialog only creates them once shown;
                // overriding their click listeners keeps the dialog open until the handler
                // decides.
                final android.widget.Button positiveButton = this.dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                final android.widget.Button neutralButton = this.dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogPanClickListener(panThreeListener, this.dialog, map1, 1));
                neutralButton.setOnClickListener(new NavigationClickListener(14, this.dialog));
                return;
            }
        }
    }

    /**
     * Parameter order differs from field order: kind comes last here but first in
     * HeroTypeClickListener.
     */
    public DialogShowHandler(final Object owner, final AlertDialog dialog, final Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }
}

/*
 * Forwards a dialog's show event to a screen-specific handler, passing along the owner, dialog and
 * extra given at construction. Owner and extra are stored as Object and cast only when the dialog
 * shows, so kind 0 needs a MusicSearchActivity owner and a DialogEditBinding extra or a
 * ClassCastException results; other kinds do nothing.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.databinding.DialogEditBinding;

/**
 * Dialog show listener; kind 0 hands off to the music search edit dialog.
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
        }
    }

    public DialogShowHandler(final Object owner, final AlertDialog dialog, final Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }
}

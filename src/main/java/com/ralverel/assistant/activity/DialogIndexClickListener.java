package com.ralverel.assistant.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A dialog button that only closes its dialog; the index keeps the shape of the other listeners. */
public final class DialogIndexClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    public DialogIndexClickListener(int index, AlertDialog dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The index is not read here; every instance does the same.
        dialog.dismiss();
    }
}

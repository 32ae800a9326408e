/*
 * Closes the held dialog on any click. The switch has only a default branch, so kind never changes
 * the outcome and the clicked view is not read.
 */
package com.ralverel.assistant.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Only dismisses the dialog.
 */
public final class LuckyWheelClickListener implements View.OnClickListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: this.dialog.dismiss();
            return;
        }
    }

    public LuckyWheelClickListener(final AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}

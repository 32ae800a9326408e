/*
 * Dismisses the given AlertDialog on click. Both switch branches do the same thing, so the index
 * never changes the behaviour.
 */
package com.ralverel.assistant.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Chooses a branch in onClick; every value, zero or not, ends in dismissal.
     */
    public final int index;

    public DismissDialogClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog appCompatDialog = this.dialog;
        switch (this.index) {
            case 0:
                appCompatDialog.dismiss();
                return;
            default:
                appCompatDialog.dismiss();
                return;
        }
    }
}

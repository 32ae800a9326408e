/*
 * Routes a click on a button inside an AlertDialog by kind: 0 goes to the music search permission
 * handler and 1 to the web-sniff fragment's handler, each given the dialog and the clicked view.
 * Any other kind only dismisses the dialog.
 */
package com.ralverel.assistant.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.fragment.SniffWebFragment;

public final class DialogButtonClickListener2 implements View.OnClickListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: MusicSearchActivity.onFixPermissionClick(this.dialog, view);
            return;
            case 1: SniffWebFragment.dismissDialog(this.dialog, view);
            return;
            default: this.dialog.dismiss();
            return;
        }
    }

    public DialogButtonClickListener2(final AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}

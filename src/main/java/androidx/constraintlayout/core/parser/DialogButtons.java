package androidx.constraintlayout.core.parser;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The app's outlined helper: the negative and positive buttons of an item dialog, then the dialog. */
public final class DialogButtons {
    private DialogButtons() {
    }

    /**
     * Both buttons are set before create(), since the dialog is built from the builder's state at
     * that moment; it is returned not yet shown.
     */
    public static AlertDialog create(MaterialAlertDialogBuilder builder, String negative, DialogInterface.OnClickListener onNegative,
                                  String positive, DialogInterface.OnClickListener onPositive) {
        return builder.setNegativeButton(negative, onNegative).setPositiveButton(positive, onPositive).create();
    }
}

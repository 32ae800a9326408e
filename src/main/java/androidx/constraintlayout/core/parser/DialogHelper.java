package androidx.constraintlayout.core.parser;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The outlined dialog helper (DialogButtons) under the name these callers use. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog buildWithButtons(MaterialAlertDialogBuilder builder, String negative, DialogInterface.OnClickListener onNegative,
                                               String positive, DialogInterface.OnClickListener onPositive) {
        return DialogButtons.create(builder, negative, onNegative, positive, onPositive);
    }
}

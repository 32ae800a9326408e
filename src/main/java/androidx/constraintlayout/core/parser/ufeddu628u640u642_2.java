package androidx.constraintlayout.core.parser;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The app's outlined helper: a dialog with the given negative and positive buttons. */
public final class ufeddu628u640u642_2 {
    private ufeddu628u640u642_2() {
    }

    public static AlertDialog ﺯﺵتﻝ(MaterialAlertDialogBuilder builder, String negative, DialogInterface.OnClickListener onNegative,
            String positive, DialogInterface.OnClickListener onPositive) {
        return builder.setNegativeButton(negative, onNegative).setPositiveButton(positive, onPositive).create();
    }
}

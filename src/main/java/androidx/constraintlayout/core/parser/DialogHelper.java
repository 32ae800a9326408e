package androidx.constraintlayout.core.parser;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The outlined dialog helper (ufeddu628u640u642_2) under the name these callers use. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog buildWithButtons(MaterialAlertDialogBuilder builder, String negative, DialogInterface.OnClickListener onNegative,
                                               String positive, DialogInterface.OnClickListener onPositive) {
        return ufeddu628u640u642_2.ﺯﺵتﻝ(builder, negative, onNegative, positive, onPositive);
    }
}

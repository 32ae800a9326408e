/*
 * Wires the dialog's buttons once it is shown, choosing the listeners by type from the stored
 * owner and data. The buttons are fetched in onShow because AlertDialog creates them only while it
 * is being shown. Setting a View listener on a button replaces the default click handling that
 * dismisses the dialog, so each attached listener must close the dialog itself. Type 2 delegates
 * to DownAdapter, and the other branches attach listeners with their own type codes.
 */
package com.ralverel.assistant.activity;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.ralverel.assistant.adapter.DownAdapter;
import com.ralverel.assistant.databinding.DialogEditBinding;

import java.io.Serializable;
import java.util.HashMap;

import listener.OpenImageInBrowserListener;
import listener.QueueImageDownloadListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object owner;
    public final AlertDialog dialog;
    public final Object data;
    public final int type;

    /**
     * This constructor accepts only Serializable data, which fits the map and entity branches. The
     * default branch's Context comes from the second constructor.
     */
    public DialogShowListener(Object owner, AlertDialog dialog, Serializable data, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int type = this.type;
        AlertDialog alertDialog = this.dialog;
        Object data = this.data;
        Object owner = this.owner;
        switch (type) {
            case 0:
                ShortVideoAtlasReader shortVideoCallback = (ShortVideoAtlasReader) owner;
                HashMap shortVideoItem = (HashMap) data;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OpenImageInBrowserListener(shortVideoCallback, alertDialog, shortVideoItem, 3));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new QueueImageDownloadListener(shortVideoCallback, alertDialog, shortVideoItem, 1));
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new SniffDialogClickListener(shortVideoCallback, alertDialog, shortVideoItem, 0));
                return;
            case 1:
                StickerSearchTapHost stickerCallback = (StickerSearchTapHost) owner;
                HashMap stickerItem = (HashMap) data;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OpenImageInBrowserListener(stickerCallback, alertDialog, stickerItem, 4));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(alertDialog, 0));
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DismissDialogClickListener(alertDialog, 9));
                return;
            case 2:
                DownAdapter.setupTaskDialogButtons((DownAdapter) owner, alertDialog, (AbsEntity) data, dialog);
                return;
            // This branch sets no neutral listener. It reads owner as the edit-dialog binding and
            // data as a Context.
            default:
                DialogEditBinding binding = (DialogEditBinding) owner;
                Context context = (Context) data;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SniffDialogClickListener(binding, alertDialog, context, 2));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(alertDialog, 0));
        }
    }

    /**
     * Fixes type 3, which matches no case, so the default branch runs with the binding and context
     * in the slots it casts.
     */
    public DialogShowListener(AlertDialog dialog, DialogEditBinding binding, Context context) {
        this.type = 3;
        this.dialog = dialog;
        this.owner = binding;
        this.data = context;
    }
}

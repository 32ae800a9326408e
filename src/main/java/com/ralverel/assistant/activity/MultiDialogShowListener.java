package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;
import com.ralverel.assistant.fragment.SniffWebFragment;

import java.util.HashMap;

/**
 * Button setup that runs once the dialog is shown. Index picks how owner and data are cast.
 */
public final class MultiDialogShowListener implements DialogInterface.OnShowListener {
    public final Object owner;
    public final int index;
    public final Object data;
    public final AlertDialog dialog;

    /**
     * Callers must pass types that match the index: 1 takes BodyReader and HashMap, and any other
     * value takes SniffWebFragment and String.
     */
    public MultiDialogShowListener(Object owner, AlertDialog dialog, Object data, int index) {

        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;

    }

    @SuppressWarnings("unchecked")@Override
    public final void onShow(DialogInterface shownDialog) {
        // A wrong pairing of index and arguments fails here with a ClassCastException.
        switch (index) {
            case 1:
                Button positive = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive.setOnClickListener(new SniffDialogClickListener((BodyReader) owner, dialog, (HashMap) data, 1));
                negative.setOnClickListener(new DialogActionListener((BodyReader) owner, dialog, (HashMap) data, 2));
                // 复制 copies the image's address.
                neutral.setOnClickListener(new DialogActionListener(dialog, dialog.getContext(), String.valueOf(((HashMap) data).get("img"))));
                break;
            default:
                SniffWebFragment.setupDialogButtons((SniffWebFragment) owner, dialog, (String) data, shownDialog);
                break;
        }

    }
}

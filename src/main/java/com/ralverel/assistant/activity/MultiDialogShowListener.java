package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;
import com.ralverel.assistant.fragment.SniffWebFragment;

import java.util.HashMap;

/**
 * Button setup that runs once the dialog is shown. Index picks how obj1 and obj2 are cast.
 */
public final class MultiDialogShowListener implements DialogInterface.OnShowListener {
    public final Object obj1;
    public final int index;
    public final Object obj2;
    public final AlertDialog dialog;

    /**
     * Callers must pass types that match the index: 1 takes BodyReader and HashMap, and any other
     * value takes SniffWebFragment and String.
     */
    public MultiDialogShowListener(Object _obj1, AlertDialog _dialog, Object _obj2, int _index) {

        index = _index;
        obj1 = _obj1;
        dialog = _dialog;
        obj2 = _obj2;

    }

    @SuppressWarnings("unchecked")@Override
    public final void onShow(DialogInterface _param1) {
        // A wrong pairing of index and arguments fails here with a ClassCastException.
        switch (index) {
            case 1:
                Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button.setOnClickListener(new SniffDialogClickListener((BodyReader) obj1, dialog, (HashMap) obj2, 1));
                button2.setOnClickListener(new DialogActionListener((BodyReader) obj1, dialog, (HashMap) obj2, 2));
                // 复制 copies the image's address.
                button3.setOnClickListener(new DialogActionListener(dialog, dialog.getContext(), String.valueOf(((HashMap) obj2).get("img"))));
                break;
            default:
                SniffWebFragment.setupDialogButtons((SniffWebFragment) obj1, dialog, (String) obj2, _param1);
                break;
        }

    }
}

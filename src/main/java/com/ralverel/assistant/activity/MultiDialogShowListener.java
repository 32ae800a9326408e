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
            default:
                SniffWebFragment.setupDialogButtons((SniffWebFragment) obj1, dialog, (String) obj2, _param1);
                break;
        }

    }
}

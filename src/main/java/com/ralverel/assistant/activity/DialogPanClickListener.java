/*
 * Passes a dialog button click, together with the dialog and its item map, to
 * ShortVideoTestActivity's static handler when type is 0; any other type leaves the click
 * unhandled.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralverel.assistant.BrowserActivity;

import java.util.HashMap;

/**
 * Dispatches by type. 0 requires target to be a ShortVideoTestActivity. A mismatched object makes the
 * cast throw.
 */
public final class DialogPanClickListener implements View.OnClickListener {

    /**
     * Nothing is checked here; the target's class is only tested by the cast when the button is
     * clicked.
     */
    public DialogPanClickListener(Object target, AlertDialog dialog, HashMap item, int type){
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.item = item;
    }

    public final AlertDialog dialog;
    public final HashMap item;

    public final Object target;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ShortVideoTestActivity.onDialogButtonClick(((ShortVideoTestActivity)target), dialog, item, view);
                break;
        }
    }

}

/*
 * Runs when an AlertDialog is shown and, depending on type, either hands the dialog and its edit
 * binding to LuckyWheelActivity or replaces the click listeners of the dialog's three buttons with
 * listeners tied to an SgameImageActivity$1 target and an item map.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.databinding.DialogEditBinding;

import java.util.HashMap;

public final class EditDialogShowListener implements DialogInterface.OnShowListener {

    public EditDialogShowListener(Object target, AlertDialog dialog, Object data, int type){
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    public final AlertDialog dialog;
    public final Object data;
    public final Object target;
    public final int type;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                LuckyWheelActivity.onEditDialogShow(((LuckyWheelActivity)target), dialog, ((DialogEditBinding)data), dialogInterface);
                break;
            default: {
                SgameImageActivity$1 source = (SgameImageActivity$1) target;
                HashMap map = (HashMap) data;
                // getButton returns null until the dialog is shown, which is why this wiring
                // happens in onShow; -1, -2 and -3 are the positive, negative and neutral buttons,
                // and a listener set directly on a button view replaces the default
                // close-on-click.
                View positive = dialog.getButton(-1);
                View negative = dialog.getButton(-2);
                View neutral = dialog.getButton(-3);
                positive.setOnClickListener(new DialogPositiveClickListener(source, dialog, map, 2));
                negative.setOnClickListener(new DialogNegativeClickListener(source, dialog, map, 1));
                neutral.setOnClickListener(new DialogNeutralClickListener(source, dialog, map, 1));
                break;
            }
        }
    }

}

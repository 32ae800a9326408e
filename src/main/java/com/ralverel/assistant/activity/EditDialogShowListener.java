package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.databinding.DialogEditBinding;

import java.util.HashMap;

/**
 * Wires the dialog when it is shown. 0 requires a LuckyWheelActivity together with a
 * DialogEditBinding, and any other value requires a SgameImageActivity$1 together with a HashMap.
 */
public final class EditDialogShowListener implements DialogInterface.OnShowListener {

    public EditDialogShowListener(Object object, AlertDialog dialog, Object o, int i){
        this.i = i;
        object_ = object;
        d_ = dialog;
        o_ = o;
    }

    public final AlertDialog d_;
    public final Object o_;
    public final Object object_;
    public final int i;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (i) {
            case 0:
                LuckyWheelActivity.onEditDialogShow(((LuckyWheelActivity)object_), d_, ((DialogEditBinding)o_), dialogInterface);
                break;
            default: {
                SgameImageActivity$1 source = (SgameImageActivity$1) object_;
                HashMap map = (HashMap) o_;
                // getButton is only non-null after show. -1, -2 and -3 are positive, negative and
                // neutral.
                View button = d_.getButton(-1);
                View button1 = d_.getButton(-2);
                View button2 = d_.getButton(-3);
                // The selector values 2, 1 and 1 choose branches in each listener and must match
                // the SgameImageActivity$1 source.
                button.setOnClickListener(new DialogPositiveClickListener(source, d_, map, 2));
                button1.setOnClickListener(new DialogNegativeClickListener(source, d_, map, 1));
                button2.setOnClickListener(new DialogNeutralClickListener(source, d_, map, 1));
                break;
            }
        }
    }

}

package app.sniff;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.DismissDialogClickListener;
import com.ralverel.assistant.fragment.PanOneFragment$2;

import app.util.BodyReader;

import app.dialog.ConfirmClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final PanOneFragment$2 owner;
    public final AlertDialog dialog;

    public DialogShowListener(PanOneFragment$2 holder, AlertDialog dialog) {
        this.owner = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface e) {
        BodyReader self = this.owner;
        AlertDialog dialog = this.dialog;
        // The neutral button, not the negative one, gets the dismiss listener.
        View btn_negative = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        View btn_positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Both replace the dialog's own click handling for these buttons.
        btn_negative.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        btn_positive.setOnClickListener(new ConfirmClickListener(self, dialog, 1));
    }

}

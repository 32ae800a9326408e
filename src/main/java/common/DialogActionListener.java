package common;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.DismissDialogClickListener;

/** The dialog-dismiss helper (DismissDialogClickListener) under another name. */
public final class DialogActionListener extends DismissDialogClickListener {
    public DialogActionListener(int kind, AlertDialog dialog) {
        super(dialog, kind);
    }
}

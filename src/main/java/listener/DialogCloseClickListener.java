package listener;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.DismissDialogClickListener;

/** The dialog-dismiss helper (DismissDialogClickListener) under another name. */
public final class DialogCloseClickListener extends DismissDialogClickListener {
    public DialogCloseClickListener(int kind, AlertDialog dialog) {
        super(dialog, kind);
    }
}

package listener;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.DismissDialogClickListener;

/** The dialog-dismiss helper (DismissDialogClickListener) under another name. */
public final class DialogDismissListener extends DismissDialogClickListener {
    public DialogDismissListener(AlertDialog dialog, int kind) {
        super(dialog, kind);
    }
}

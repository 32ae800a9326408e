package dialogs;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.DismissDialogClickListener;

/** The dialog-dismiss helper (DismissDialogClickListener) under another name. */
public final class CancelClickListener extends DismissDialogClickListener {
    public CancelClickListener(AlertDialog dialog, int kind) {
        super(dialog, kind);
    }
}

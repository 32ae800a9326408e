package listeners;

import com.ralverel.assistant.activity.SnackbarActionClickListener;

/** The app's outlined helper under another name: a snackbar's 前往 action, which opens 下载管理. */
public final class ShortcutClickListener extends SnackbarActionClickListener {
    public ShortcutClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}

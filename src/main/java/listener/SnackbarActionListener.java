package listener;

import com.ralverel.assistant.activity.SnackbarActionClickListener;

/** The app's outlined helper under another name: a snackbar's 前往 action, which opens 下载管理. */
public final class SnackbarActionListener extends SnackbarActionClickListener {
    public SnackbarActionListener(int kind, Object owner) {
        super(kind, owner);
    }
}

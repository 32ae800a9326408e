package common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import app.util.BodyReader;

/**
 * The 复制 button of a picture list's item dialog: closes the dialog and copies the picture's
 * address, kept under "thumb" for kind 1 (the avatar list) and under "url" for kind 2 (Bing).
 */
public final class CopyPictureLinkListener implements View.OnClickListener {
    public final BodyReader owner;
    public final AlertDialog dialog;
    public final HashMap map;
    public final int kind;

    public CopyPictureLinkListener(BodyReader owner, AlertDialog dialog, HashMap map, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before copying. The context is taken from the clicked view.
        dialog.dismiss();
        Context context = view.getContext();
        // Every kind other than 1 reads "url". A missing key is copied as the text "null", because
        // String.valueOf writes null that way.
        String url = String.valueOf(map.get(kind == 1 ? "thumb" : "url"));
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", url));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}

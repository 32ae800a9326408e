/*
 * Handles a dialog button click for sticker and sniffed-video screens, choosing the behavior by
 * type. Type 2 builds the item's image address from a fixed host prefix plus its "path", copies it
 * to the clipboard and shows a toast. Type 3 passes everything to
 * SniffVideoFragment.openInBrowser. Any other type opens that prefixed address in BrowserActivity.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.fragment.SniffVideoFragment;
import com.ralverel.assistant.fragment.StickerFragment;
import com.ralverel.assistant.fragment.StickerPageReader;

import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final AlertDialog dialog;
    public final Object data;
    public final int type;

    /**
     * Owner and data are stored as Object and cast in onClick, so their real classes must match
     * what the type's branch expects.
     */
    public DialogClickListener(Object owner, AlertDialog dialog, HashMap data, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        AlertDialog alertDialog = this.dialog;
        Object data = this.data;
        Object owner = this.owner;
        switch (type) {
            // Although default is listed first, Java still matches cases 2 and 3 by value, so only
            // other types reach this branch.
            default:
                StickerPageReader stickerCallback = (StickerPageReader) owner;
                HashMap stickerItem = (HashMap) data;
                alertDialog.dismiss();
                StickerFragment stickerFragment = stickerCallback.fragment;
                stickerFragment.startActivity(new Intent(stickerFragment.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + stickerItem.get("path")));
                return;
            case 2:
                StickerSearchLongTapHost searchCallback = (StickerSearchLongTapHost) owner;
                HashMap searchItem = (HashMap) data;
                alertDialog.dismiss();
                StickerSearchActivity stickerSearchActivity = searchCallback.outer;
                ((ClipboardManager) stickerSearchActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", "https://image.dbbqb.com/" + searchItem.get("path")));
                Toast.makeText(stickerSearchActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                SniffVideoFragment.openInBrowser((SniffVideoFragment) owner, alertDialog, (HashMap) data, v);
                return;
        }
    }

}

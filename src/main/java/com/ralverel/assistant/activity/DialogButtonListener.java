/*
 * Handles one button of a dialog built over a single result item: each branch first dismisses the
 * dialog, then either copies the item's img value to the clipboard with a toast, or opens
 * BrowserPanActivity on a page address derived from the item's url value.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util.BodyReader;

import com.ralverel.assistant.BrowserPanActivity;
import com.ralverel.assistant.fragment.PanFourFragment;
import com.ralverel.assistant.fragment.PanFourPageReader;

import java.util.HashMap;

/**
 * Routes a dialog button click by the selector type. 0 means owner must be a WallpaperTwoVerticalRefreshReader,
 * and any other value means owner must be a PanFourPageReader, or the cast throws
 * ClassCastException.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public DialogButtonListener(BodyReader owner, AlertDialog dialog, HashMap item, int type){
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

    public final AlertDialog dialog;
    /**
     * Raw map read with get; a missing key gives null, which String.valueOf turns into the text
     * "null" rather than throwing.
     */
    public final HashMap item;
    public final BodyReader owner;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                WallpaperTwoVerticalRefreshReader source = (WallpaperTwoVerticalRefreshReader) owner;
                // Dismissed before the copy, so the dialog closes even if the clipboard step then
                // throws.
                dialog.dismiss();
                WallpaperTwoActivity activity = source.activity;
                ((ClipboardManager) activity.context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
                Toast.makeText(activity.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                PanFourPageReader source = (PanFourPageReader) owner;
                dialog.dismiss();
                PanFourFragment fragment = source.fragment;
                FragmentActivity activity = fragment.context;
                // Every "/s/" in the item's url path is replaced by "/cv/" and the result is
                // appended to a fixed site prefix, so "/s/abc" yields the prefix plus "/cv/abc" as
                // the url extra.
                fragment.startActivity(new Intent(activity, BrowserPanActivity.class)
                        .putExtra("url",
                        "https://www.aipanso.com" + String.valueOf(item.get("url")).replace("/s/", "/cv/")));
                break;
            }
        }
    }

}

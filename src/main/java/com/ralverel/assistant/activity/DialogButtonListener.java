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
 * Routes a dialog button click by the selector i. 0 means cb_ must be a WallpaperTwoVerticalRefreshReader,
 * and any other value means cb_ must be a PanFourPageReader, or the cast throws
 * ClassCastException.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public DialogButtonListener(BodyReader cb, AlertDialog d, HashMap m, int i){
        this.i = i;
        cb_ = cb;
        d_ = d;
        m_ = m;
    }

    public final AlertDialog d_;
    public final HashMap m_;
    public final BodyReader cb_;
    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0: {
                WallpaperTwoVerticalRefreshReader source = (WallpaperTwoVerticalRefreshReader) cb_;
                // The dialog is dismissed before acting, so it closes even if the later call
                // throws.
                d_.dismiss();
                WallpaperTwoActivity activity = source.activity;
                ((ClipboardManager) activity.context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(m_.get("img"))));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity.context, "\u590d\u5236\u6210\u529f", 0).show();
                break;
            }
            default: {
                PanFourPageReader source = (PanFourPageReader) cb_;
                d_.dismiss();
                PanFourFragment fragment = source.fragment;
                FragmentActivity activity = fragment.context;
                fragment.startActivity(new Intent(activity, BrowserPanActivity.class)
                        .putExtra("url",
                        "https://www.aipanso.com" + String.valueOf(m_.get("url")).replace("/s/", "/cv/")));
                break;
            }
        }
    }

}

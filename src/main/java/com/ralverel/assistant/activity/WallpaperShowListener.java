package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.BodyReader;


import com.ralverel.assistant.fragment.WallFragment$4;

import java.util.HashMap;

/**
 * Replaces the dialog's button handlers once it is shown. getButton returns null before show,
 * which is why the wiring happens here. -1, -2 and -3 are the positive, negative and neutral
 * buttons.
 */
public final class WallpaperShowListener implements DialogInterface.OnShowListener {

    public WallpaperShowListener(BodyReader cb, AlertDialog d, HashMap m, int i){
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
    public final void onShow(DialogInterface dialogInterface) {
        switch (i) {
            case 0: {
                WallpaperTwoActivity$3 source = (WallpaperTwoActivity$3) cb_;
                View button = d_.getButton(-1);
                View button1 = d_.getButton(-2);
                View button2 = d_.getButton(-3);
                // The trailing integers pick branches inside each listener, so they must stay
                // paired with the matching source type.
                button.setOnClickListener(new DialogPositiveListener(source, d_, m_, 2));
                button1.setOnClickListener(new DialogNegativeListener(source, d_, m_, 3));
                button2.setOnClickListener(new DialogButtonListener(source, d_, m_, 0));
                break;
            }
            default: {
                // Any i other than 0 expects a WallFragment$4. The negative and neutral buttons
                // get generic handlers keyed only to the dialog.
                WallFragment$4 source = (WallFragment$4) cb_;
                View button = d_.getButton(-1);
                View button1 = d_.getButton(-2);
                View button2 = d_.getButton(-3);
                button.setOnClickListener(new DialogPositiveListener(source, d_, m_, 3));
                button1.setOnClickListener(new DismissDialogClickListener(d_, 17));
                button2.setOnClickListener(new com.google.android.material.search.DownloadsOrDismissListener(16, d_));
                break;
            }
        }
    }

}

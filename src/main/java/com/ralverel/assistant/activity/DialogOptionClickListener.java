/*
 * Dispatches a dialog-option click by a fixed index to one of four actions, each given a target
 * object, the open AlertDialog and a result map. Indices 0 and 2 dismiss the dialog and open
 * BrowserActivity with the map's "thumb" or "img" value as the "url" extra. Index 1 and every
 * other value pass everything to a static copyLink helper on ShortVideoTestActivity or
 * SniffImageFragment. The target must have the type its index expects, or the cast throws
 * ClassCastException at click time.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.fragment.SniffImageFragment;

import java.util.HashMap;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final Object target;
    public final AlertDialog dialog;
    /**
     * Result row whose "thumb" or "img" entry is read, depending on the index.
     */
    public final HashMap map;
    public final int index;

    public DialogOptionClickListener(Object target, AlertDialog dialog, HashMap map, int index) {
        this.index = index;
        this.target = target;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HashMap map = this.map;
        AlertDialog dialog = this.dialog;
        Object target = this.target;
        switch (index) {
            case 0:
                AvatarTwoCategoryReader avatarCallback = (AvatarTwoCategoryReader) target;
                // Throws NullPointerException here when the target is null, before the dialog is
                // dismissed.
                avatarCallback.getClass();
                dialog.dismiss();
                AvatarTwoActivity avatarTwoActivity = avatarCallback.activity;
                // String.valueOf turns a missing "thumb" key into the text "null" instead of
                // failing, so the browser receives "null" as its url.
                avatarTwoActivity.startActivity(new Intent(avatarTwoActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("thumb"))));
                break;
            case 1:
                ShortVideoTestActivity.copyLink((ShortVideoTestActivity) target, dialog, map, view);
                break;
            case 2:
                WallpaperSearchLandscapeReader wallpaperCallback = (WallpaperSearchLandscapeReader) target;
                wallpaperCallback.getClass();
                dialog.dismiss();
                WallpaperSearchActivity wallpaperSearchActivity = wallpaperCallback.activity;
                wallpaperSearchActivity.startActivity(new Intent(wallpaperSearchActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("img"))));
                break;
            // Covers index 3 and any other value, negatives included.
            default:
                SniffImageFragment.copyLink((SniffImageFragment) target, dialog, map, view);
                break;
        }
    }
}

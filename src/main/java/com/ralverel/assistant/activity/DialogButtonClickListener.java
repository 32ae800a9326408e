/*
 * Handles a dialog button click by casting the stored target to the screen reader that the type
 * selects, dismissing the dialog, and then acting on the item map. Types 0 and 1 queue an Aria
 * download of the item's image into the app's picture folder on external storage and show a
 * snackbar with an action. Type 2 and every other value open BrowserActivity on the item's "img"
 * value. The target, dialog and item are fixed at construction, so one listener serves one item.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import com.ralverel.assistant.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.fragment.WallFragment;
import com.ralverel.assistant.fragment.WallVerticalPageReader;

import app.util.BodyReader;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class DialogButtonClickListener implements View.OnClickListener {
    public final BodyReader target;
    public final AlertDialog dialog;
    public final HashMap item;
    // Selects which screen's callback handles the click
    public final int type;

    /**
     * The target must be the reader class that the type's branch casts to, otherwise onClick
     * throws ClassCastException before the dialog is dismissed.
     */
    public DialogButtonClickListener(BodyReader target, AlertDialog dialog, HashMap item, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        HashMap item = this.item;
        AppCompatDialog dialog = this.dialog;
        BodyReader target = this.target;
        switch (type) {
            case 0:
                AvatarTwoCategoryReader avatarCallback = (AvatarTwoCategoryReader) target;
                dialog.dismiss();
                // The outer activity supplies the context, app name and root view. The file path
                // is <external storage>/<app name>/图片/Image-yyyy-MM-dd-HH-mm-ss-SSS.png, so
                // repeated downloads get distinct names unless they are queued in the same
                // millisecond. The extend field keeps the raw "thumb" value, and a missing key
                // becomes the text "null".
                AvatarTwoActivity avatarTwoActivity = avatarCallback.outer;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(item, "thumb", Aria.download(avatarTwoActivity.context))).ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(item.get("thumb")))
                        .setFilePath(FileUtils.getExternalStoragePath() + "/" + avatarTwoActivity.getString(R.string.app_name) + "/图片/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar snackbar = Snackbar.make(avatarTwoActivity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                // The snackbar action is built with code 2 and the same reader, while case 1 uses
                // code 14 with the search reader.
                snackbar.setAction("前往", new com.google.android.material.search.DownloadsOrDismissListener(2, avatarCallback));
                snackbar.show();
                return;
            case 1:
                WallpaperSearchLandscapeReader searchCallback = (WallpaperSearchLandscapeReader) target;
                dialog.dismiss();
                // Unlike case 0, the extend field appends "&imageView2/3/h/360" to the "img" value
                // verbatim, so "X" is stored as "X&imageView2/3/h/360". The file path follows the
                // same timestamped pattern.
                WallpaperSearchActivity wallpaperSearchActivity = searchCallback.outer;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(item, "img", Aria.download(wallpaperSearchActivity.context))).ignoreFilePathOccupy()
                        .setExtendField(item.get("img") + "&imageView2/3/h/360")
                        .setFilePath(FileUtils.getExternalStoragePath() + "/" + wallpaperSearchActivity.getString(R.string.app_name) + "/图片/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar searchSnackbar = Snackbar.make(wallpaperSearchActivity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                searchSnackbar.setAction("前往", new com.google.android.material.search.DownloadsOrDismissListener(14, searchCallback));
                searchSnackbar.show();
                return;
            case 2:
                WallpaperTwoVerticalRefreshReader wallpaperCallback = (WallpaperTwoVerticalRefreshReader) target;
                dialog.dismiss();
                WallpaperTwoActivity wallpaperTwoActivity = wallpaperCallback.outer;
                // String.valueOf turns a missing "img" key into the literal "null", which is then
                // passed as the url extra.
                wallpaperTwoActivity.startActivity(new Intent(wallpaperTwoActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                return;
            // Any type other than 0, 1 or 2 lands here and expects a WallVerticalPageReader target.
            default:
                // Here the host is a fragment, so the Intent uses the fragment's context and the
                // fragment starts the activity.
                WallVerticalPageReader wallCallback = (WallVerticalPageReader) target;
                dialog.dismiss();
                WallFragment wallFragment = wallCallback.fragment;
                wallFragment.startActivity(new Intent(wallFragment.context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                return;
        }
    }
}

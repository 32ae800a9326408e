/*
 * Dispatches a click on one of four result options by index. Each branch casts the BodyReader
 * target to a specific callback, dismisses the dialog, and then acts on the map. Indices 0 and 2
 * copy "thumb" or "img" to the clipboard and show a toast. Index 1 opens BrowserActivity on a
 * fixed image host joined with "path". Any other index queues an Aria download of "img" and
 * follows it with a Snackbar. The callback's activity field supplies the context, strings and
 * binding that each branch uses.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import com.ralverel.assistant.R;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.databinding.ActivityWallpaperTwoBinding;

import app.util.BodyReader;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ResultActionClickListener implements View.OnClickListener {
    public final BodyReader target;
    public final AlertDialog dialog;
    /**
     * Result row; keys read are "thumb", "path" or "img", depending on the index.
     */
    public final HashMap map;
    public final int index;

    public ResultActionClickListener(BodyReader target, AlertDialog dialog, HashMap map, int index) {
        this.index = index;
        this.target = target;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HashMap map = this.map;
        AppCompatDialog dialog = this.dialog;
        BodyReader target = this.target;
        switch (index) {
            case 0:
                AvatarTwoCategoryReader avatarCallback = (AvatarTwoCategoryReader) target;
                // Throws NullPointerException on a null target before anything else runs.
                avatarCallback.getClass();
                dialog.dismiss();
                // The clipboard text is String.valueOf of "thumb", so a missing key copies the
                // word "null".
                AvatarTwoActivity avatarTwoActivity = avatarCallback.activity;
                ((ClipboardManager) avatarTwoActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("thumb"))));
                Toast.makeText(avatarTwoActivity.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                StickerSearchLongTapHost stickerCallback = (StickerSearchLongTapHost) target;
                stickerCallback.getClass();
                dialog.dismiss();
                StickerSearchActivity stickerSearchActivity = stickerCallback.activity;
                // "path" is concatenated directly after the host prefix, which already ends in a
                // slash: "a/b.gif" gives prefix + "a/b.gif", and a leading slash would double it.
                // A missing key appends "null".
                stickerSearchActivity.startActivity(new Intent(stickerSearchActivity.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + map.get("path")));
                break;
            case 2:
                WallpaperSearchLandscapeReader wallpaperSearchCallback = (WallpaperSearchLandscapeReader) target;
                wallpaperSearchCallback.getClass();
                dialog.dismiss();
                WallpaperSearchActivity wallpaperSearchActivity = wallpaperSearchCallback.activity;
                ((ClipboardManager) wallpaperSearchActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("img"))));
                Toast.makeText(wallpaperSearchActivity.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
                break;
            // Covers index 3 and every other value.
            default:
                WallpaperTwoVerticalRefreshReader wallpaperTwoCallback = (WallpaperTwoVerticalRefreshReader) target;
                wallpaperTwoCallback.getClass();
                dialog.dismiss();
                // The file name uses yyyy-MM-dd-HH-mm-ss-SSS, so a click at 14:05:09.042 yields a
                // name ending in -14-05-09-042.png. This millisecond resolution keeps quick
                // repeated downloads on distinct paths, unlike the HH-mm-ss names used elsewhere.
                // The extend field appends a fixed suffix to img.
                WallpaperTwoActivity wallpaperTwoActivity = wallpaperTwoCallback.activity;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(map, "img", Aria.download(wallpaperTwoActivity.context))).ignoreFilePathOccupy().setExtendField(map.get("img") + "&imageView2/3/h/360").setFilePath(FileUtils.getExternalStoragePath() + "/" + wallpaperTwoActivity.getString(R.string.app_name) + "/\u56fe\u7247/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                // The action listener is a SnackbarActionClickListener built with code 7 and the
                // callback.
                Snackbar.make(((ActivityWallpaperTwoBinding) wallpaperTwoActivity.binding).getRoot(), "\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", Snackbar.LENGTH_LONG).setAction("\u524d\u5f80", new SnackbarActionClickListener(7, wallpaperTwoCallback)).show();
                break;
        }
    }
}

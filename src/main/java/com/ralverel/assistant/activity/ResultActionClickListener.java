package com.ralverel.assistant.activity;

import android.content.ClipData;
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

/**
 * Same dispatch scheme as the download listener: index selects both the branch and the expected
 * callback type, and each branch dismisses first.
 */
public class ResultActionClickListener implements View.OnClickListener {
    public final BodyReader target;
    public final AlertDialog dialog;
    public final HashMap map;
    public final int index;

    public ResultActionClickListener(BodyReader bodyReader, AlertDialog alertDialog, HashMap hashMap, int i) {
        this.index = i;
        this.target = bodyReader;
        this.dialog = alertDialog;
        this.map = hashMap;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        HashMap hashMap = this.map;
        AppCompatDialog appCompatDialog = this.dialog;
        BodyReader bodyReader = this.target;
        switch (i) {
            case 0:
                // Copies the "thumb" entry, not "img"; a missing entry copies the text null.
                AvatarTwoCategoryReader avatarCallback = (AvatarTwoCategoryReader) bodyReader;
                avatarCallback.getClass();
                appCompatDialog.dismiss();
                AvatarTwoActivity avatarTwoActivity = avatarCallback.activity;
                ((ClipboardManager) avatarTwoActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(hashMap.get("thumb"))));
                Toast.makeText(avatarTwoActivity.context, "\u590d\u5236\u6210\u529f", 0).show();
                break;
            case 1:
                StickerSearchLongTapHost stickerCallback = (StickerSearchLongTapHost) bodyReader;
                stickerCallback.getClass();
                appCompatDialog.dismiss();
                StickerSearchActivity stickerSearchActivity = stickerCallback.activity;
                // The map's "path" is appended to a fixed host, so it must be a relative path
                // without a leading slash; a missing key yields a URL ending in null.
                stickerSearchActivity.startActivity(new Intent(stickerSearchActivity.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + hashMap.get("path")));
                break;
            case 2:
                WallpaperSearchLandscapeReader wallpaperSearchCallback = (WallpaperSearchLandscapeReader) bodyReader;
                wallpaperSearchCallback.getClass();
                appCompatDialog.dismiss();
                WallpaperSearchActivity wallpaperSearchActivity = wallpaperSearchCallback.activity;
                ((ClipboardManager) wallpaperSearchActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(hashMap.get("img"))));
                Toast.makeText(wallpaperSearchActivity.context, "\u590d\u5236\u6210\u529f", 0).show();
                break;
            // Every index above 2 lands here and queues a download with the thumbnail suffix in
            // the extend field.
            default:
                WallpaperTwoVerticalRefreshReader wallpaperTwoCallback = (WallpaperTwoVerticalRefreshReader) bodyReader;
                wallpaperTwoCallback.getClass();
                appCompatDialog.dismiss();
                WallpaperTwoActivity wallpaperTwoActivity = wallpaperTwoCallback.activity;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(hashMap, "img", Aria.download(wallpaperTwoActivity.context))).ignoreFilePathOccupy().setExtendField(hashMap.get("img") + "&imageView2/3/h/360").setFilePath(FileUtils.getExternalStoragePath() + "/" + wallpaperTwoActivity.getString(2131820599) + "/\u56fe\u7247/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar.make(((ActivityWallpaperTwoBinding) wallpaperTwoActivity.binding).getRoot(), "\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", 0).setAction("\u524d\u5f80", new SnackbarActionClickListener(7, wallpaperTwoCallback)).show();
                break;
        }
    }
}

/*
 * Handles dialog button clicks by type: 0 hands the edit binding to MusicSearchActivity, 2 queues
 * an image download and shows a snackbar, 3 opens the item's image URL in BrowserActivity, and any
 * other type copies text to the clipboard. Target and argument are untyped and each branch casts
 * them, so the constructor arguments must match the type. Every branch except 0 dismisses the
 * dialog itself.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import com.ralverel.assistant.R;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.databinding.DialogEditBinding;

import app.util.FileUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DialogActionListener implements View.OnClickListener {

    // Selects which of the merged dialog actions this listener runs.
    public final int type;

    /**
     * Type 0 passes the dialog on to onEditDialogConfirm without closing it; the other branches
     * dismiss it before acting.
     */
    public final AlertDialog dialog;

    public final Object target;

    public final Object argument;

    /**
     * Fixes type 0, so the binding goes in as the argument and the activity as the target.
     */
    public DialogActionListener(MusicSearchActivity musicSearchActivity, DialogEditBinding binding, AlertDialog dialog) {
        this.type = 0;
        this.target = musicSearchActivity;
        this.argument = binding;
        this.dialog = dialog;
    }

    /**
     * Cases 2 and 3 use this constructor, since HashMap is Serializable and can serve as the item
     * argument.
     */
    public DialogActionListener(Object target, AlertDialog dialog, Serializable argument, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.argument = argument;
    }

    /**
     * Always type 4, the default branch: copies text to the clipboard using the context as target.
     */
    public DialogActionListener(AlertDialog dialog, Context context, String text) {
        this.type = 4;
        this.dialog = dialog;
        this.target = context;
        this.argument = text;
    }

    @Override
    public final void onClick(View view) {
        HashMap item;
        switch (type) {
            case 0:
                MusicSearchActivity.onEditDialogConfirm((MusicSearchActivity) target, (DialogEditBinding) argument, dialog, view);
                return;
            case 2:
                // The item map must hold an "img" entry, which case 2 uses as the download source
                // and also in the extended field.
                item = (HashMap) argument;
                WallpaperSearchPortraitReader searchReader = (WallpaperSearchPortraitReader) target;
                // Dismissing first closes the dialog even if building the download throws.
                dialog.dismiss();
                // The download takes its link from the item's "img" key, stores that URL with
                // "&imageView2/3/h/360" appended as the extended field, and saves under the
                // external storage path, then the app name, then 图片, as Image-<timestamp>.png. The
                // timestamp runs to milliseconds, so two downloads within the same second still
                // get different names.
                WallpaperSearchActivity wallpaperSearchActivity = searchReader.activity;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(item, "img", Aria.download(wallpaperSearchActivity.context))).ignoreFilePathOccupy()
                        .setExtendField(item.get("img") + "&imageView2/3/h/360")
                        .setFilePath(FileUtils.getExternalStoragePath() + "/" + wallpaperSearchActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                // The snackbar action reuses the same reader, so ActivityClickListener2 type 14
                // can reach the activity and open the download list.
                Snackbar.make(wallpaperSearchActivity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", new ActivityClickListener2(14, searchReader)).show();
                return;
            case 3:
                WallpaperTwoLandscapeRefreshReader twoReader = (WallpaperTwoLandscapeRefreshReader) target;
                dialog.dismiss();
                WallpaperTwoActivity wallpaperTwoActivity = twoReader.activity;
                // String.valueOf turns a missing "img" entry into the text "null" rather than a
                // null extra.
                wallpaperTwoActivity.startActivity(new Intent(wallpaperTwoActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(((HashMap) argument).get("img"))));
                return;
            default:
                // The argument must be a String and the target a Context, because this branch
                // copies that text and shows a toast.
                dialog.dismiss();
                ((ClipboardManager) ((Context) target).getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (String) argument));
                Toast.makeText((Context) target, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}

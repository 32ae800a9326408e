/*
 * Handles a click on one of three image-dialog options chosen by index. Indices 0 and 1 queue an
 * Aria HTTP download of the map's "img" URL into an image folder under external storage, named
 * after the app, and then show a Snackbar whose action runs a listener bound to the callback. Any
 * other index copies "img" to the clipboard and shows a Toast. Each branch first casts the
 * BodyReader target to the callback type it expects and dismisses the dialog before doing any
 * work.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import com.ralverel.assistant.R;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.databinding.ActivityAtlasParseBinding;
import com.ralverel.assistant.databinding.ActivitySgameImageBinding;

import app.util.BodyReader;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DownloadCopyClickListener implements View.OnClickListener {
    public final BodyReader target;
    public final AlertDialog dialog;
    public final HashMap map;
    public final int index;

    public DownloadCopyClickListener(BodyReader target, AlertDialog dialog, HashMap map, int index) {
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
        // Index must match the runtime type of target, or the cast in the chosen branch throws
        // ClassCastException.
        switch (index) {
            case 0:
                AtlasParseActivity$2 atlasCallback = (AtlasParseActivity$2) target;
                // A null target fails here with NullPointerException, before the dialog is
                // dismissed.
                atlasCallback.getClass();
                dialog.dismiss();
                // The download file name has only HH-mm-ss resolution, so two taps at 14:05:09
                // both target Image-14-05-09.png. The extension is always .png whatever the source
                // format. The extend field holds the img URL with a fixed query suffix appended.
                AtlasParseActivity atlasParseActivity = atlasCallback.this$0;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(map, "img", Aria.download(atlasParseActivity.context))).ignoreFilePathOccupy().setExtendField(map.get("img") + "&imageView2/3/h/360").setFilePath(FileUtils.getExternalStoragePath() + "/" + atlasParseActivity.getString(R.string.app_name) + "/\u56fe\u7247/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                // Duration 0 is Snackbar.LENGTH_LONG. The action listener receives code 3 and the
                // callback; case 1 passes 16 to the same class.
                Snackbar.make(((ActivityAtlasParseBinding) atlasParseActivity.binding).getRoot(), "\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", 0).setAction("\u524d\u5f80", new com.google.android.material.search.ufe9du645u62dufeaf_2(3, atlasCallback)).show();
                break;
            case 1:
                SgameImageActivity$1 sgameCallback = (SgameImageActivity$1) target;
                sgameCallback.getClass();
                dialog.dismiss();
                // Same download as case 0, but here the extend field is the plain img value
                // through String.valueOf, so a missing key stores the text "null".
                SgameImageActivity sgameImageActivity = sgameCallback.this$0;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(map, "img", Aria.download(sgameImageActivity.context))).ignoreFilePathOccupy().setExtendField(String.valueOf(map.get("img"))).setFilePath(FileUtils.getExternalStoragePath() + "/" + sgameImageActivity.getString(R.string.app_name) + "/\u56fe\u7247/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                Snackbar.make(((ActivitySgameImageBinding) sgameImageActivity.binding).getRoot(), "\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", 0).setAction("\u524d\u5f80", new com.google.android.material.search.ufe9du645u62dufeaf_2(16, sgameCallback)).show();
                break;
            // Reached for any index other than 0 or 1.
            default:
                WallpaperTwoLandscapeRefreshReader wallpaperCallback = (WallpaperTwoLandscapeRefreshReader) target;
                wallpaperCallback.getClass();
                dialog.dismiss();
                // The copied text is String.valueOf of "img", so a missing key copies the word
                // "null".
                WallpaperTwoActivity wallpaperTwoActivity = wallpaperCallback.activity;
                ((ClipboardManager) wallpaperTwoActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("img"))));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(wallpaperTwoActivity.context, "\u590d\u5236\u6210\u529f", 0).show();
                break;
        }
    }
}

/*
 * Closes a sticker's action dialog, queues the sticker image for download through Aria, and then
 * shows a snackbar whose action is served by SnackbarActionClickListener kind 9. The file
 * extension follows the drawable currently shown in the cell: a Glide GifDrawable gives .gif and
 * anything else gives .png. The download URL joins a fixed host with the map's "path" value, and
 * the same text is stored as the task's extend field.
 */
package com.ralverel.assistant.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.databinding.ActivityStickerSearchBinding;
import com.ralverel.assistant.R;

import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StickerDownloadClickListener implements View.OnClickListener {
    /**
     * The grid cell the menu was opened for; its R.id.image child decides the file type.
     */
    public final View view;
    /**
     * The sticker entry; only its "path" value is read.
     */
    public final HashMap map;
    /**
     * Supplies the activity and serves as the owner for the snackbar action.
     */
    public final StickerSearchLongTapHost outer;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        final StickerSearchActivity activity = outer.activity;
        // Animated stickers are saved as GIF, everything else as PNG. The image shows its sticker
        // under the cross-fade of the sticker grid, so the check looks through it.
        if (shown(((AppCompatImageView) this.view.findViewById(R.id.image)).getDrawable()) instanceof GifDrawable) {
            // Both branches build identical targets and differ only in the final extension.
            HttpBuilderTarget target = Aria.download(activity.context).load("https://image.dbbqb.com/" + map.get("path")).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("https://image.dbbqb.com/" + map.get("path"));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FileUtils.getExternalStoragePath());
            stringBuilder.append("/");
            stringBuilder.append(activity.getString(R.string.app_name));
            stringBuilder.append("/图片/Image-");
            // The millisecond timestamp keeps names distinct across clicks, and
            // ignoreFilePathOccupy lets Aria accept a path that is already in use.
            stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()));
            stringBuilder.append(".gif");
            target.setFilePath(stringBuilder.toString()).create();
        } else {
            HttpBuilderTarget target = Aria.download(activity.context).load("https://image.dbbqb.com/" + map.get("path")).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("https://image.dbbqb.com/" + map.get("path"));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FileUtils.getExternalStoragePath());
            stringBuilder.append("/");
            stringBuilder.append(activity.getString(R.string.app_name));
            stringBuilder.append("/图片/Image-");
            stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()));
            stringBuilder.append(".png");
            target.setFilePath(stringBuilder.toString()).create();
        }
        // The binding is cast to the sticker search layout to reach its root view for the
        // snackbar.
        Snackbar snackbar = Snackbar.make(((ActivityStickerSearchBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        snackbar.setAction("前往", new SnackbarActionClickListener(9, outer));
        snackbar.show();
    }

    /** The drawable a cross-fade ends on, or the drawable itself. */
    private static Drawable shown(Drawable drawable) {
        // The top layer is the one a fade ends on: for a two-layer fade from placeholder to
        // sticker, getNumberOfLayers() - 1 is 1, the sticker. Any other drawable, including null,
        // is returned unchanged, and null then counts as .png.
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable fade = (TransitionDrawable) drawable;
            return fade.getDrawable(fade.getNumberOfLayers() - 1);
        }
        return drawable;
    }

    public StickerDownloadClickListener(View view, AlertDialog dialog, StickerSearchLongTapHost outer, HashMap map) {
        this.outer = outer;
        this.dialog = dialog;
        this.view = view;
        this.map = map;
    }
}

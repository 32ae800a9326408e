/*
 * Handles button clicks inside dialogs that show one image record, held as a HashMap. The type
 * picks which owner class the BodyReader is cast to and which action runs. Every branch dismisses
 * the dialog first. Depending on the type, it then copies a link, queues a download with a
 * snackbar, or opens BrowserActivity.
 */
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
import com.ralverel.assistant.R;

import app.util.BodyReader;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class AvatarDialogClickListener implements View.OnClickListener {
   /**
    * 0 copies, 1 and 2 download, and any other value opens the browser branch.
    */
   public final int type;
   /**
    * Cast per branch to the reader that holds the owning activity; its class must match the type.
    */
   public final BodyReader owner;
   public final AlertDialog dialog;
   /**
    * Record shown in the dialog; each branch reads a different key from it: img, thumb or url.
    */
   public final HashMap map;

   @Override
   public final void onClick(View it) {
      int type = this.type;
      HashMap hashMap = this.map;
      AppCompatDialog dialog = this.dialog;
      BodyReader bodyReader = this.owner;

      switch(type) {
         case 0: {
            AvatarDetailsSetReader callback = (AvatarDetailsSetReader) bodyReader;
            dialog.dismiss();
            // Type 0 puts the record's img value on the clipboard as plain text, labelled
            // "clipboard".
            AvatarDetailsActivity activity = callback.activity;
            ((ClipboardManager)activity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(hashMap.get("img"))));
            Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
            break;
         }
         case 1: {
            AvatarTwoReaderBase callback = (AvatarTwoReaderBase) bodyReader;
            dialog.dismiss();
            // The file name is formatted from year down to milliseconds and carries no index. Two
            // downloads queued within the same millisecond would get the same path.
            AvatarTwoActivity activity = callback.activity;
            ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(hashMap, "thumb", Aria.download(activity.context))).ignoreFilePathOccupy().setExtendField(String.valueOf(hashMap.get("thumb"))).setFilePath(FileUtils.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/Image-" + (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")).format(new Date()) + ".png").create();
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
            // The snackbar action passes this callback on with type 4; the Bing branch below uses
            // type 8.
            snackbar.setAction("前往", new SnackbarActionClickListener(4, callback));
            snackbar.show();
            break;
         }
         case 2: {
            PictureBingListReader callback = (PictureBingListReader) bodyReader;
            dialog.dismiss();
            PictureBingActivity activity = callback.activity;
            ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(hashMap, "url", Aria.download(activity.context))).ignoreFilePathOccupy().setExtendField(String.valueOf(hashMap.get("url"))).setFilePath(FileUtils.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/Image-" + (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")).format(new Date()) + ".png").create();
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
            snackbar.setAction("前往", new SnackbarActionClickListener(8, callback));
            snackbar.show();
            break;
         }
         // Any type other than 0 to 2 lands here and opens the img value in BrowserActivity under
         // the url extra.
         default: {
            WallpaperTwoVerticalPageReader callback = (WallpaperTwoVerticalPageReader) bodyReader;
            dialog.dismiss();
            WallpaperTwoActivity activity = callback.activity;
            Intent intent = (new Intent(activity.context, BrowserActivity.class)).putExtra("url", String.valueOf(hashMap.get("img")));

            activity.startActivity(intent);
         }
      }

   }

   /**
    * Type comes last in the parameter list, unlike the field order.
    */
   public AvatarDialogClickListener(BodyReader owner, AlertDialog dialog, HashMap map, int type) {
      this.type = type;
      this.owner = owner;
      this.dialog = dialog;
      this.map = map;
   }
}

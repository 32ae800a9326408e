/*
 * Queues a picture from a 快手 image-set dialog for download with Aria and tells the user with a
 * snackbar. Only kind 1 is handled; any other kind leaves the dialog open and does nothing. The
 * owner must be a ShortVideoAtlasReader. Its activity supplies the download context, the app name
 * for the folder and the root view for the snackbar.
 */
package listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.activity.DownloadActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.activity.ShortVideoAtlasReader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.util.FileUtils;

/**
 * The 下载 button of an image dialog, by kind: 1 queues a 快手 image-set picture in Aria under
 * 图片/ and offers 前往 (下载管理) on a snackbar.
 */
public final class QueueImageDownloadListener implements View.OnClickListener {
    public final Object owner;
    public final AlertDialog dialog;
    public final HashMap map;
    public final int kind;

    public QueueImageDownloadListener(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                ShortVideoTestActivity activity = ((ShortVideoAtlasReader) owner).activity;
                dialog.dismiss();
                String url = String.valueOf(map.get("img"));
                // ignoreFilePathOccupy lets Aria go ahead even when the path is already taken, and
                // the URL is kept as the task's extended field. The file name carries a timestamp
                // down to milliseconds, so taps in different milliseconds get separate files, and
                // each is saved with a .png ending whatever the source format.
                Aria.download(activity.context).load(url).ignoreFilePathOccupy().setExtendField(url)
                        .setFilePath(FileUtils.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/Image-"
                                + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar.make(activity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAction("前往", v -> activity.startActivity(new android.content.Intent(activity.context, DownloadActivity.class)))
                        .show();
                break;
            }
        }
    }
}

/*
 * On click, builds a full address from the stored URL fragment and registers an Aria HTTP download
 * for it. The file is saved as a timestamped .mp4 in a 视频 folder under the app-named directory of
 * external storage. A long snackbar then confirms the addition, and its 前往 action is handled by
 * IndexedClickListener with index 3 and the owning callback.
 */
package com.ralverel.assistant.activity;

import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.R;

import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import listener.IndexedClickListener;
import parse.UrlParser;

public final class DownloadClickListener implements View.OnClickListener {
    public final ExpressArrayCallback owner;
    public final String url;

    public DownloadClickListener(ExpressArrayCallback owner, String url) {

        this.owner = owner;
        this.url = url;

    }

    @Override
    public final void onClick(View v) {
            ExpressPostReader reader = owner.owner;
                final HttpBuilderTarget httpBuilderTarget = Aria.download(reader.activity.context).load(UrlParser.parse("http".concat(url.replace("\\", "")))).ignoreCheckPermissions().ignoreFilePathOccupy();
                httpBuilderTarget.setExtendField("视频");
                // Files are named by the date and time to the millisecond.
                httpBuilderTarget.setFilePath(FileUtils.getExternalStoragePath().concat("/").concat(reader.activity.getString(R.string.app_name)).concat("/视频/").concat("Video-").concat(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())).concat(".mp4")).create();
                final Snackbar snackbar = Snackbar.make(reader.activity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new IndexedClickListener(3, owner));
                snackbar.show();

    }
}

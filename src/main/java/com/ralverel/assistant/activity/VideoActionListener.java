package com.ralverel.assistant.activity;

import android.view.View;
import com.ralverel.assistant.R;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.databinding.ActivityExpressBinding;

import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import parse.UrlParser;

/**
 * Type 0 queues an express-parse video download.
 */
public final class VideoActionListener implements View.OnClickListener {

    // Selects which of the merged click actions this listener runs.
    public final int type;

    /**
     * For type 0 this must be an ExpressParseCallback, whose owner.activity gives the
     * ExpressActivity used for context, strings and the snackbar.
     */
    public final Object owner;

    /**
     * A link string without its scheme prefix.
     */
    public final Object argument;

    public VideoActionListener(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Types other than 0 fall through the switch and do nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ExpressParseCallback expressParseCallback = (ExpressParseCallback) owner;
                String path = (String) argument;
                ExpressActivity expressActivity = expressParseCallback.owner.activity;
                // Saves under the external storage path, then the app name, then 视频, as
                // Video-<timestamp>.mp4, with the timestamp running to milliseconds.
                Aria.download(expressActivity.context).load(UrlParser.parse("http" + path.replace("\\", ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频").setFilePath(FileUtils.getExternalStoragePath() + "/" + expressActivity.getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4").create();
                // The snackbar action hands the same callback to SnackbarActionClickListener type
                // 3.
                Snackbar.make(((ActivityExpressBinding) expressActivity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", new SnackbarActionClickListener(3, expressParseCallback)).show();
                return;
        }
    }
}

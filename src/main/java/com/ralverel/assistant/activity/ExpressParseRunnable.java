/*
 * Applies a parse result to ExpressActivity: when the first result contains "video", it reveals
 * the result area, plays the address in the video view and binds the two action buttons to that
 * address; otherwise it does nothing.
 */
package com.ralverel.assistant.activity;

import android.view.View;
import android.widget.Toast;


import listener.IndexedClickListener;
import ui.LayoutTransitions;
import parse.UrlParser;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class ExpressParseRunnable implements Runnable {

    public ExpressParseRunnable(ExpressArrayCallback callback, String[] results, String url) {
        this.callback = callback;
        this.results = results;
        this.url = url;
    }

    public final ExpressArrayCallback callback;
    public final String[] results;
    public final String url;

    @Override
    public final void run() {
        // An empty results array throws here, since index 0 is read before any check.
        if (results[0].contains("video")) {
            ExpressActivity activity = callback.owner.activity;
            LayoutTransitions.begin(activity.binding.getRoot());
            activity.binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(activity.context, "\u89e3\u6790\u6210\u529f", Toast.LENGTH_SHORT).show();
            BaseVideoView videoview = activity.binding.videoview;
            videoview.setUrl(UrlParser.parse("http" + url.replace("\\", "")));
            activity.binding.videoview.start();
            activity.binding.button1
                    .setOnClickListener(new IndexedClickListener(1, callback, url));
            activity.binding.button2
                    .setOnClickListener(new DownloadClickListener(callback, url));
        }
    }

}

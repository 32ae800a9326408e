/*
 * Shows a parsed video on the express screen, but only when urls[0] contains "video"; otherwise it
 * does nothing. It animates the root layout, reveals the result panel, shows a toast, loads the
 * cleaned url into the video view and starts playback. It then wires both buttons to listeners
 * that carry the same url. Because it touches views, it must run on the main thread.
 */
package com.ralverel.assistant.activity;

import android.view.View;
import android.widget.Toast;

import com.ralverel.assistant.databinding.ActivityExpressBinding;

import parse.UrlParser;
import ui.LayoutTransitions;

public final class VideoParseRunnable implements Runnable {
    public final ExpressParseCallback owner;
    public final String[] urls;
    public final String url;

    public VideoParseRunnable(ExpressParseCallback owner, String[] urls, String url) {
        this.owner = owner;
        this.urls = urls;
        this.url = url;
    }

    @Override
    public final void run() {
        ExpressParseCallback expressParseCallback = this.owner;
        // A null owner fails here with NullPointerException.
        expressParseCallback.getClass();
        // urls must hold at least one element, or this throws ArrayIndexOutOfBoundsException.
        if (this.urls[0].contains("video")) {
            ExpressActivity expressActivity = expressParseCallback.owner.activity;
            LayoutTransitions.begin(((ActivityExpressBinding) expressActivity.binding).getRoot());
            ((ActivityExpressBinding) expressActivity.binding).linear.setVisibility(View.VISIBLE);
            Toast.makeText(expressActivity.context, "\u89e3\u6790\u6210\u529f", Toast.LENGTH_SHORT).show();
            ((ActivityExpressBinding) expressActivity.binding).videoview.setUrl(UrlParser.parse("http" + this.url.replace("\\", "")));
            ((ActivityExpressBinding) expressActivity.binding).videoview.start();
            ((ActivityExpressBinding) expressActivity.binding).button1.setOnClickListener(new CopyClickListener(1, expressParseCallback, this.url));
            ((ActivityExpressBinding) expressActivity.binding).button2.setOnClickListener(new VideoActionListener(0, expressParseCallback, this.url));
        }
    }
}

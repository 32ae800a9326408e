package com.ralverel.assistant.activity;

import android.widget.Toast;

import com.ralverel.assistant.databinding.ActivityExpressBinding;

import listener.IndexedClickListener;
import ui.LayoutTransitions;
import parse.UrlParser;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Runs with the result of the express parse. Only when the first element contains "video" does it
 * reveal the player and wire up the buttons. Otherwise it does nothing, and an empty array throws
 * here.
 */
public final class ExpressParseRunnable implements Runnable {

    public ExpressParseRunnable(ExpressArrayCallback cb, String[] s, String url) {
        cb_ = cb;
        s_ = s;
        url_ = url;
    }

    public final ExpressArrayCallback cb_;
    public final String[] s_;
    public final String url_;

    @Override
    public final void run() {
        if (s_[0].contains("video")) {
            ExpressActivity activity = cb_.owner.this$0;
            LayoutTransitions.begin(((ActivityExpressBinding) activity.binding).getRoot());
            ((ActivityExpressBinding) activity.binding).linear.setVisibility(0);
            Toast.makeText(activity.context, "\u89e3\u6790\u6210\u529f", 0).show();
            BaseVideoView videoview = ((ActivityExpressBinding) activity.binding).videoview;
            videoview.setUrl(UrlParser.parse("http" + url_.replace("\\", "")));
            ((ActivityExpressBinding) activity.binding).videoview.start();
            ((ActivityExpressBinding) activity.binding).button1
                    .setOnClickListener(new IndexedClickListener(1, cb_, url_));
            ((ActivityExpressBinding) activity.binding).button2
                    .setOnClickListener(new DownloadClickListener(cb_, url_));
        }
    }

}

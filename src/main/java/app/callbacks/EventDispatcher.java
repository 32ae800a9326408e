package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.activity.WallpaperTwoActivity;
import com.ralverel.assistant.activity.WallpaperTwoActivity$1;
import com.ralverel.assistant.base.BaseAdapter;

import refresh.OnRefreshListener;

import java.util.HashMap;

/**
 * One class serves several unrelated callback interfaces; kind picks the branch and target must be
 * of the type that branch casts it to, or a ClassCastException follows.
 */
public final class EventDispatcher implements ListenerSet.Event, OnRefreshListener, BaseAdapter.OnItemClickListener {

    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object object) {
        // Any kind other than 0 or 1 is treated as a download-task dispatch, so target must then
        // be a DownloadTaskHost.Callback.
        switch (this.kind) {
            default:
                AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) object).onDrmKeysRemoved(callback);
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object object) {
        // Only kind 7 opens the wallpaper dialog; every other kind assumes target is an
        // IconFragment$2.
        switch (this.kind) {
            case 7:
                WallpaperTwoActivity$1 adapter = (WallpaperTwoActivity$1) this.target;
                HashMap<String, Object> item = (HashMap<String, Object>) object;
                Context ctx = adapter.this$0.context;
                AlertDialog dialog = androidx.constraintlayout.core.parser.ufeddu628u640u642_2.ﺯﺵتﻝ(new MaterialAlertDialogBuilder(ctx)
                    .setNeutralButton("复制", null), "下载", null, "打开", null);
                dialog.setTitle("操作方式");
                // A missing "img" entry becomes the text "null" rather than failing.
                String url = String.valueOf(item.get("img"));
                dialog.setMessage(url);
                // Button actions are wired up on show, since the buttons above were given null
                // handlers.
                // DialogShowListener3 case 1 wires them; it joins the build with the other
                // screens it names, meanwhile the screen wires the same ones.
                dialog.setOnShowListener(adapter.this$0.imageButtons(dialog, item));
                dialog.show();
                return;
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        WallpaperTwoActivity activity = (WallpaperTwoActivity) this.target;
        WallpaperTwoActivity.refreshList(activity, layout);
    }
}

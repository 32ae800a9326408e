/*
 * Routes several listener interfaces to the object held in target, casting it to whatever type
 * each callback expects. The kind value branches only invoke (player analytics or download
 * dispatch) and onItemClick (an image-action dialog or opening the icon maker). The
 * touch-exploration, refresh and search callbacks forward straight to static helpers, and
 * updateRefreshRate derives vsync timing for a frame-release helper. A target of the wrong type
 * for the method called fails with ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.search.SearchBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.IconMakerActivity;
import com.ralverel.assistant.activity.IconSearchActivity;
import com.ralverel.assistant.activity.WallpaperTwoActivity;
import com.ralverel.assistant.activity.WallpaperTwoVerticalPageReader;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.IconFragment;
import com.ralverel.assistant.fragment.IconFragment$2;

import app.callback.DownloadTaskHost;
import listeners.DialogShowListener;
import app.refresh.RefreshListener;
import refresh.OnSearchListener;
import search.SearchResult;
import util.ListenerList;
import util.Logger;
import video.VideoFrameReleaseHelper;

import java.util.HashMap;

public final class EventDispatcher implements ListenerList.Listener, VideoFrameReleaseHelper.Observer.Listener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, OnSearchListener, RefreshListener, BaseAdapter.OnItemClickListener {

    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object object) {
        // Kinds 0 and 1 notify an analytics listener from player state; any other kind hands the
        // stored callback to the download host passed in.
        switch (this.kind) {
            case 0:
                PlayerState state = (PlayerState) this.target;
                ((Analytics.Listener) object).onIsPlayingChanged(PlayerEvents.isPlaying(state));
                return;
            case 1:
                PlayerEvents events = (PlayerEvents) this.target;
                ((Analytics.Listener) object).onAvailableCommandsChanged(events.availableCommands);
                return;
            default:
                DownloadTaskHost.Callback callback = (DownloadTaskHost.Callback) this.target;
                ((DownloadTaskHost) object).dispatch(callback);
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object object) {
        switch (this.kind) {
            // Only kind 7 shows the dialog; any other kind, including 0 and 1, is treated as an
            // icon-fragment click.
            case 7:
                WallpaperTwoVerticalPageReader adapter = (WallpaperTwoVerticalPageReader) this.target;
                HashMap<String, Object> item = (HashMap<String, Object>) object;
                Context ctx = adapter.activity.context;
                AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(new MaterialAlertDialogBuilder(ctx)
                    .setNeutralButton("复制", null), "下载", null, "打开", null);
                dialog.setTitle("操作方式");
                // String.valueOf turns a missing "img" entry into the text "null" rather than
                // failing.
                String url = String.valueOf(item.get("img"));
                dialog.setMessage(url);
                // The show listener is set before show() so it runs when the dialog appears, with
                // the adapter, dialog and item it needs.
                dialog.setOnShowListener(new DialogShowListener(adapter, dialog, item, 1));
                dialog.show();
                return;
            default:
                IconFragment$2 fragAdapter = (IconFragment$2) this.target;
                HashMap<String, Object> itemMap = (HashMap<String, Object>) object;
                // Forces a NullPointerException early if the fragment adapter is null.
                fragAdapter.getClass();
                IconFragment frag = fragAdapter.this$0;
                FragmentActivity act = frag.context;
                // The title and SVG extras come from the item's "name" and "show_svg" entries,
                // each turned into a string.
                Intent intent = new Intent(act, IconMakerActivity.class)
                    .putExtra("title", String.valueOf(itemMap.get("name")))
                    .putExtra("svg", String.valueOf(itemMap.get("show_svg")));
                frag.startActivity(intent);
                return;
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar bar = (SearchBar) this.target;
        SearchBar.ﻝبـق(bar, enabled);
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        WallpaperTwoActivity activity = (WallpaperTwoActivity) this.target;
        WallpaperTwoActivity.refreshList(activity, layout);
    }

    @Override
    public final void onSearch(SearchResult result) {
        IconSearchActivity activity = (IconSearchActivity) this.target;
        IconSearchActivity.showSearchResult(activity, result);
    }

    public final void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            // Frame period in nanoseconds from the reported rate; at 60 Hz, 1e9 / 60 truncates to
            // 16666666 ns.
            long myDisplayRefreshRate = (long) (1.0E9 / display.getRefreshRate());
            helper.vsyncDurationNs = myDisplayRefreshRate;
            // The offset is 80% of the period with integer division: 16666666 * 80 / 100 =
            // 13333332 ns at 60 Hz.
            helper.vsyncOffsetNs = (myDisplayRefreshRate * 80) / 100;
            return;
        }
        Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get Long.MIN_VALUE + 1 instead of a measured value.
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }
}

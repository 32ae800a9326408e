package app.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.assistant.PanActivity;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AtlasDialogShowListener;
import com.ralverel.assistant.activity.AtlasParseActivity$4;
import com.ralverel.assistant.activity.DebugActivity;
import com.ralverel.assistant.activity.PictureHideActivity;
import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.activity.SearchPictureActivity;
import com.ralverel.assistant.activity.StickerDialogShowListener;
import com.ralverel.assistant.activity.StickerSearchActivity$2;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.widget.SourceWebView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class RefreshListener implements mediautil.ListenerSet.IterationFinishedEvent, mediautil.ListenerSet.Event, playback.PlaybackEvents.Callback, TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemLongClickListener, ViewUtils.OnApplyWindowInsetsListener, functions.Consumer, ActivityResultCallback, functions.Function {
    /**
     * Host object the callback forwards to; each branch casts it to the type that branch expects,
     * so a wrong pairing of kind and target fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in methods that switch on it; any value without its own case takes the
     * default branch.
     */
    public final int kind;

    public RefreshListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Only kind 9 is special here; every other kind treats the target as a SourceWebView.
        switch (this.kind) {
            default: {
                // The cast fails if the emitted value is not a Long; the value itself is otherwise
                // unused.
                final Long longValue = (Long)o;
                final int flags = SourceWebView.flags;
                ((SourceWebView)this.target).loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                return;
            }
            case 9: {
                PictureNineActivity.onError((PictureNineActivity)this.target, (Throwable)o);
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        final Bitmap bitmap = (Bitmap)o;
        // Splits the bitmap into a 3x3 grid: each cell is 667/2049 of the side, each gap 24/2049.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Example: for a 2049-pixel-wide image, each cell is 667 wide and each gap 24, so the
        // columns start at x 0, 691 and 1382.
        final int n = width * 667 / 2049;
        final int n2 = height * 667 / 2049;
        final int n3 = width * 24 / 2049;
        final int n4 = height * 24 / 2049;
        final ArrayList list = new ArrayList();
        // Row index i steps down by cell height plus gap; column index j steps across the same
        // way.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // createBitmap throws if a cell runs past the source edge; integer rounding keeps
                // the last cell inside the image.
                list.add(Bitmap.createBitmap(bitmap, (n + n3) * j, (n2 + n4) * i, n, n2));
            }
        }
        // Holds 9 bitmaps in row-major order, top-left first.
        return list;
    }

    @Override
    public final void invoke(final Object o) {
        ((Player.Listener)o).onPlaybackStateChanged(((PlaybackInfo)this.target).playbackState);
    }

    @Override
    public final void onActivityResult(final Object o) {
        SearchPictureActivity.onImagePicked((SearchPictureActivity)this.target, (Uri)o);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat, final ViewUtils.RelativePadding relativePadding) {
        // Kind 7 routes to DebugActivity; any other kind goes to PictureHideActivity.
        switch (this.kind) {
            default: {
                return PictureHideActivity.applyInsets((PictureHideActivity)this.target, view, windowInsetsCompat, relativePadding);
            }
            case 7: {
                return DebugActivity.applyInsets((DebugActivity)this.target, view, windowInsetsCompat, relativePadding);
            }
        }
    }

    @Override
    public final void onEvents(final Object o, final mediautil.FlagSet flags) {
        final PlayerImpl playerImpl = (PlayerImpl)this.target;
        final Player.Listener listener = (Player.Listener)o;
        // Wraps the raw flag set in Player.Events so the listener gets the player together with
        // the events that changed.
        listener.onEvents(playerImpl.player, new Player.Events(flags));
    }

    @Override
    public final void onItemLongClick(final View view, final int n, final Object o) {
        // Kind 6 shows an atlas dialog and kind 5 goes to the app manager; any other kind shows
        // the sticker dialog.
        switch (this.kind) {
            default: {
                final StickerSearchActivity$2 host = (StickerSearchActivity$2)this.target;
                final HashMap hashMap = (HashMap)o;
                final AlertDialog dialog = androidx.constraintlayout.core.parser.ufeddu628u640u642_2.ﺯﺵتﻝ(new MaterialAlertDialogBuilder(host.this$0.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                // The title is the file name guessed from the full image URL built from the map's
                // path entry.
                dialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + hashMap.get("path"), null, null));
                // This repeats the URL from the title; if path is missing it ends in "null".
                dialog.setMessage("https://image.dbbqb.com/" + hashMap.get("path"));
                dialog.setOnShowListener(new StickerDialogShowListener(view, dialog, host, hashMap));
                dialog.show();
                return;
            }
            case 6: {
                final AtlasParseActivity$4 host2 = (AtlasParseActivity$4)this.target;
                final HashMap hashMap2 = (HashMap)o;
                final AlertDialog dialog2 = androidx.constraintlayout.core.parser.ufeddu628u640u642_2.ﺯﺵتﻝ(new MaterialAlertDialogBuilder(host2.this$0.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                dialog2.setTitle("操作方式");
                dialog2.setMessage(String.valueOf(hashMap2.get("img")));
                // The show listener gets the dialog so its buttons can be wired after show.
                dialog2.setOnShowListener(new AtlasDialogShowListener(host2, dialog2, hashMap2, 0));
                dialog2.show();
                return;
            }
            case 5: {
                AppManagerActivity.onInitItemLongClick((AppManagerActivity)this.target, view, (model.AppInfo)o, n);
                return;
            }
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int n) {
        PanActivity.configureTab((PanActivity)this.target, tab, n);
    }
}

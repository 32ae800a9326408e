/*
 * Routes three unrelated callback interfaces through one object, and what the object means depends
 * on kind and owner. invoke forwards a DRM-keys-restored event to an AnalyticsListener, using
 * owner as the event time. accept treats owner as a TaskRunner and hides the picture result views
 * after an error. onItemClick treats owner as a hot-search adapter or a sticker adapter, depending
 * on kind. Each method casts owner to its own type, so whoever creates the instance must pair kind
 * and owner with the interface it is registered for.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ralverel.assistant.activity.MapDialogShowListener;
import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.HotSearchBoardReader;
import com.ralverel.assistant.fragment.StickerPageReader;
import com.ralverel.assistant.activity.PictureNineResultCallback;
import com.ralverel.assistant.databinding.ActivityPictureNineBinding;

import java.util.HashMap;

import app.util.TaskRunner;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Consumer;

/**
 * Small callbacks sharing the (kind, owner) shape.
 *   accept: on error hides the PictureNineActivity progress and result views
 *   onItemClick: kind 2 -> VideoParseActivity, kind 3 -> opens the item link,
 *                other kinds -> shows the sticker dialog
 */
public final class ActivityClickCallback implements ListenerSet.Event, Consumer, BaseAdapter.OnItemClickListener {
    /**
     * Only onItemClick reads this: 3 opens a link and every other value shows the sticker dialog,
     * while invoke and accept ignore it.
     */
    public final int kind;
    /**
     * The expected type depends on the method: EventTime for invoke, TaskRunner for accept, and
     * HotSearchBoardReader or StickerPageReader for onItemClick; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public ActivityClickCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysRestored((AnalyticsListener.EventTime) this.owner);
    }

    @Override
    public final void accept(Object obj) {
        TaskRunner taskRunner = (TaskRunner) this.owner;
        Throwable error = (Throwable) obj;
        error.printStackTrace();
        // A null callback means there is no activity to update, so the error is only printed.
        TaskRunner.Callback callback = taskRunner.callback;
        if (callback != null) {
            // The callback must be a PictureNineResultCallback, or the cast throws ClassCastException.
            PictureNineActivity pictureNineActivity = ((PictureNineResultCallback) callback).activity;
            ((ActivityPictureNineBinding) pictureNineActivity.binding).layoutProgress.setVisibility(View.GONE);
            ((ActivityPictureNineBinding) pictureNineActivity.binding).layoutResult.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 3: {
                HotSearchBoardReader adapter = (HotSearchBoardReader) this.owner;
                HashMap map = (HashMap) item;
                try {
                    // A missing href key becomes the text "null", which still parses to a Uri; if
                    // no app can open the result, startActivity throws and the catch below turns
                    // the click into a printed stack trace.
                    Uri uri = Uri.parse(String.valueOf(map.get("href")));
                    Intent intent = new Intent();
                    // The standard VIEW action lets the system choose an app that can open the
                    // link, for example a browser.
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    adapter.fragment.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                StickerPageReader adapter = (StickerPageReader) this.owner;
                HashMap map = (HashMap) item;
                // Builds a dialog with neutral, positive and negative buttons, all with null click
                // listeners, so no button handler is attached when the dialog is built.
                AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(new MaterialAlertDialogBuilder(adapter.fragment.context)
                        .setNeutralButton("\u590d\u5236", null), "\u4e0b\u8f7d", null, "\u6253\u5f00", null);
                // The title is a file name guessed from the full image URL, which is a fixed host
                // prefix plus the map's path; a path ending in a.gif gives the title a.gif.
                dialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + map.get("path"), null, null));
                dialog.setMessage("https://image.dbbqb.com/" + map.get("path"));
                // The listener is set before show so it runs when the dialog appears. The trailing
                // 2 is passed on unchanged: MapDialogShowListener's sticker case (DialogShowListener's
                // case 2 is the download list's dialog).
                dialog.setOnShowListener(new MapDialogShowListener(adapter, dialog, map, 2));
                dialog.show();
                return;
            }
        }
    }
}

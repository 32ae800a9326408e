/*
 * Serves as one callback object for several unrelated interfaces; kind chooses the behavior and
 * target holds the object that behavior acts on. As a listener-set event it forwards tracks or
 * cues to a player listener. The insets callback and the activity-result callback each pick a
 * screen by kind. The refresh, item-click and palette callbacks ignore kind. Because target is
 * cast to each branch's type without checks, an instance is only usable through the interface its
 * kind was chosen for.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;
import androidx.palette.graphics.Palette;

import app.callback.DownloadTaskHost;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AtlasParseActivity;
import com.ralverel.assistant.activity.AvatarTwoActivity;
import com.ralverel.assistant.activity.HistoryActivity;
import com.ralverel.assistant.activity.PictureColorActivity;
import com.ralverel.assistant.activity.PictureWaterActivity;
import com.ralverel.assistant.activity.TextReplaceActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemHotToolBinding;

import app.model.AppInfo;

import java.util.Objects;

public final class ShowSystemToggleListener implements app.media.ListenerSet.Event,
        BaseAdapter.OnItemClickListener,
        com.google.android.material.internal.u636u62aufeedu630_2.ufeafufeb5u62aufedd_2,
        app.refresh.RefreshListener,
        ActivityResultCallback, Palette.PaletteAsyncListener {
    public final int kind;
    public final Object target;

    public ShowSystemToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 expects a PlaybackInfo target and kind 1 a cue group; for both, the listener must
        // be a player listener.
        switch (kind) {
            case 0: {
                PlaybackInfo st = (PlaybackInfo) target;
                ((Player.Listener) listener).onTracksChanged(st.trackSelection.tracks);
                break;
            }
            case 1: {
                app.text.CueGroup cueGroup = (app.text.CueGroup) target;
                ((Player.Listener) listener).onCues(cueGroup);
                break;
            }
            // For any other kind the listener is cast to DownloadTaskHost, which throws if it is
            // another type, but nothing is called on it.
            default: {
                // Nothing is dispatched to the host for this event.
                DownloadTaskHost host = (DownloadTaskHost) listener;
                break;
            }
        }
    }

    @Override
    public WindowInsetsCompat ثيغه(View view, WindowInsetsCompat insets, com.google.android.material.internal.u636u62aufeedu630_2.u628ufe99u630u646_2 padding) {
        switch (kind) {
            case 5:
                return AtlasParseActivity.applyContentInsets((AtlasParseActivity) target, view, insets, padding);
            case 7:
                return HistoryActivity.applyContentInsets((HistoryActivity) target, view, insets, padding);
            // Any kind besides 5 and 7 applies the app bar insets of the text-replace screen.
            default:
                return TextReplaceActivity.applyAppBarInsets((TextReplaceActivity) target, view, insets, padding);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 8:
                PictureColorActivity.loadImage((PictureColorActivity) target, (Uri) result);
                break;
            // Any kind other than 8 passes the result, cast to Uri, to PictureWaterActivity.
            default:
                PictureWaterActivity.handlePickedUri((PictureWaterActivity) target, (Uri) result);
                break;
        }
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        AvatarTwoActivity.handleRefresh((AvatarTwoActivity) target, refreshLayout);
    }

    @Override
    public void onItemClick(View itemView, int index, Object element) {
        AppManagerActivity.onUserListItemLongClick((AppManagerActivity) target, itemView, (AppInfo) element, index);
    }

    /**
     * Tints the card with the palette's muted color; Integer.MIN_VALUE is returned instead when
     * the palette has no muted swatch, and a null palette throws NullPointerException.
     */
    @Override
    public void onGenerated(Palette palette) {
        ((ItemHotToolBinding) target).layout.setCardBackgroundColor(Objects.requireNonNull(palette).getMutedColor(Integer.MIN_VALUE));
    }
}

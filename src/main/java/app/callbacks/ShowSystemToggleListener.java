package app.callbacks;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.palette.graphics.Palette;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AvatarTwoActivity;
import com.ralverel.assistant.activity.PictureColorActivity;
import com.ralverel.assistant.activity.PictureWaterActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemHotToolBinding;

import appinfo.AppInfo;

import java.util.Objects;

/**
 * kind selects a branch only in invoke, the insets callback and onActivityResult. The other
 * callbacks cast target directly and ignore kind.
 */
public final class ShowSystemToggleListener implements ListenerSet.Event,
        BaseAdapter.OnItemClickListener,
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
        // Kind 0 sends the current tracks and kind 1 sends cues; both require a Player.Listener.
        switch (kind) {
            case 1: {
                com.google.android.exoplayer2.text.CueGroup cueGroup = (com.google.android.exoplayer2.text.CueGroup) target;
                ((Player.Listener) listener).onCues(cueGroup);
                break;
            }
            default: {
                // Nothing is dispatched to the host for this event.
                Player.Listener host = (Player.Listener) listener;
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            // Any kind other than 8 hands the picked Uri to PictureWaterActivity.
            case 8:
                PictureColorActivity.loadImage((PictureColorActivity) target, (Uri) result);
                break;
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
     * A null palette throws NullPointerException. Integer.MIN_VALUE (0x80000000, black at alpha
     * 0x80) is used when no muted swatch exists.
     */
    @Override
    public void onGenerated(Palette palette) {
        ((ItemHotToolBinding) target).layout.setBackgroundColor(Objects.requireNonNull(palette).getMutedColor(Integer.MIN_VALUE));
    }
}

/*
 * Combines a player event forwarder with refresh and load-more handlers for three fragments. It
 * picks the behaviour by kind and reads owner and binding as different types on each path. For
 * invoke, owner is the event time and binding is the payload; for the other methods, they are a
 * fragment and its view binding.
 */
package app.callback;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralverel.assistant.databinding.FragmentHlxAppBinding;
import com.ralverel.assistant.databinding.FragmentMusicTwoBinding;
import com.ralverel.assistant.databinding.FragmentWallBinding;
import com.ralverel.assistant.fragment.HlxSqAppFragment;
import com.ralverel.assistant.fragment.MusicTwoFragment;
import com.ralverel.assistant.fragment.WallFragment;

import app.refresh.RefreshListener;


/**
 * Multi-purpose callback.
 *   invoke: passes the captured session and payload to a SessionListener, by kind 0, 1 or other
 *   submitBatch: builds a batch with one task per input entry
 *   onRefresh: refreshes WallFragment
 *   onLoadMore: loads more for HlxSqAppFragment (kind 4) or MusicTwoFragment
 */
public final class MultiTaskCallback implements ListenerSet.Event, OnLoadMoreListener, RefreshListener {
    /**
     * Each method uses its own range of values: invoke treats 0 and 1 specially and everything
     * else as an audio sink error, onLoadMore treats only 4 specially, and onRefresh ignores kind.
     * For example, kind 4 takes the default branch in invoke and casts binding to Exception.
     */
    public final int kind;
    public final Object owner;
    /**
     * For invoke, kind 0 needs a PlaybackException, kind 1 a MediaLoadData and any other kind an
     * Exception; for the fragment methods, it is the matching view binding.
     */
    public final Object binding;

    public MultiTaskCallback(int kind, Object owner, Object binding) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        // Always casts to WallFragment, whatever kind is.
        WallFragment.refreshPage((WallFragment) this.owner, (FragmentWallBinding) this.binding, smartRefreshLayout);
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime;
        Object payload;
        switch (this.kind) {
            case 0:
                eventTime = (AnalyticsListener.EventTime) this.owner;
                payload = this.binding;
                ((AnalyticsListener) obj).onPlayerError(eventTime, (PlaybackException) payload);
                break;
            case 1:
                eventTime = (AnalyticsListener.EventTime) this.owner;
                payload = this.binding;
                ((AnalyticsListener) obj).onDownstreamFormatChanged(eventTime, (MediaLoadData) payload);
                break;
            // Catches every kind other than 0 and 1 and reports an audio sink error; a binding
            // that is not an Exception fails the cast.
            default:
                eventTime = (AnalyticsListener.EventTime) this.owner;
                payload = this.binding;
                ((AnalyticsListener) obj).onAudioSinkError(eventTime, (Exception) payload);
                break;
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        switch (this.kind) {
            case 4:
                HlxSqAppFragment.onLoadMore((HlxSqAppFragment) this.owner, (FragmentHlxAppBinding) this.binding, layout);
                break;
            // Every kind except 4, including 0 and 1, loads more for MusicTwoFragment.
            default:
                MusicTwoFragment.loadMore((MusicTwoFragment) this.owner, (FragmentMusicTwoBinding) this.binding, layout);
                break;
        }
    }
}

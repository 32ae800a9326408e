/*
 * Plays two unrelated roles depending on how it is built. As a load-more listener, it asks
 * WallFragment to fetch more content; as a listener-set event, it reports that the player was
 * released. The fragment field holds a WallFragment in the first role and an event time in the
 * second, and only onLoadMore reads binding.
 */
package app.callback;

import com.ralverel.assistant.databinding.FragmentWallBinding;
import com.ralverel.assistant.fragment.WallFragment;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Either passes the captured session to a SessionListener or loads more
 * content for WallFragment; `fragment` holds the session or the fragment.
 */
public final class WallRefreshCallback implements ListenerSet.Event, OnLoadMoreListener {
    /**
     * The expected type depends on the method: WallFragment for onLoadMore and
     * AnalyticsListener.EventTime for invoke; the wrong one throws ClassCastException.
     */
    public final Object fragment;
    public final Object binding;

    public WallRefreshCallback(Object fragment, Object binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        WallFragment.loadMore((WallFragment) this.fragment, (FragmentWallBinding) this.binding, layout);
    }

    @Override
    public final void invoke(Object obj) {
        // binding is not read on this path, so an instance used only to report release can be
        // built with any binding, including null.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.fragment;
        ((AnalyticsListener) obj).onPlayerReleased(eventTime);
    }
}

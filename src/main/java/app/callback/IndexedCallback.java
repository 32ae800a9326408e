package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Passes the captured event time, index and long to an AnalyticsListener.
 */
public final class IndexedCallback implements ListenerSet.Event {
    public final int index;
    public final long reserved;
    public final AnalyticsListener.EventTime callback;

    public IndexedCallback(int index, long reserved, AnalyticsListener.EventTime callback) {
        this.index = index;
        this.reserved = reserved;
        this.callback = callback;
    }

    /**
     * obj must be a SessionListener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDroppedVideoFrames(this.callback, index, this.reserved);
    }
}

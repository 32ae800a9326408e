/*
 * Holds a dropped-frame count, an elapsed time and an event time so they can be delivered later to
 * each AnalyticsListener as onDroppedVideoFrames.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Passes the captured event time, dropped frame count and elapsed time to an AnalyticsListener.
 */
public final class IndexedCallback implements ListenerSet.Event {
    /**
     * This is the number of frames dropped during elapsedMs, and it is passed on unchanged.
     */
    public final int droppedFrames;
    public final long elapsedMs;
    public final AnalyticsListener.EventTime eventTime;

    public IndexedCallback(int droppedFrames, long elapsedMs, AnalyticsListener.EventTime eventTime) {
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDroppedVideoFrames(this.eventTime, droppedFrames, this.elapsedMs);
    }
}

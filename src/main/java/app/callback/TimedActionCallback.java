/*
 * Stores the arguments of an audio underrun so they can be delivered later to each
 * AnalyticsListener as onAudioUnderrun, in the order event time, buffer size, buffer duration and
 * time since the last feed.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Passes the captured event time, int value and two long values to an AnalyticsListener.
 */
public final class TimedActionCallback implements ListenerSet.Event {
    /**
     * The constructor takes the event time first, unlike IndexedCallback, which takes it last;
     * callers must keep the argument order straight.
     */
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;
    public final AnalyticsListener.EventTime eventTime;

    public TimedActionCallback(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.eventTime = eventTime;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioUnderrun(this.eventTime, bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
    }
}

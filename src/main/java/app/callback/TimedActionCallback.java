package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Passes the captured event time, int value and two long values to an AnalyticsListener.
 */
public final class TimedActionCallback implements ListenerSet.Event {
    public final int position;
    public final long timestamp;
    public final long timestamp2;
    public final AnalyticsListener.EventTime callback;

    public TimedActionCallback(AnalyticsListener.EventTime callback, int position, long timestamp, long timestamp2) {
        this.callback = callback;
        this.position = position;
        this.timestamp = timestamp;
        this.timestamp2 = timestamp2;
    }

    /**
     * obj must be a SessionListener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioUnderrun(this.callback, position, this.timestamp, this.timestamp2);
    }
}

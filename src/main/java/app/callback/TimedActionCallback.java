package app.callback;

import app.events.Listeners;

/**
 * Passes the captured session, int value and long value to a SessionListener.
 */
public final class TimedActionCallback implements Listeners.ResultSink {
    public final int position;
    public final long timestamp;
    public final SessionListener.Session callback;

    /**
     * Only the first long is stored, and that is the timestamp invoke passes on.
     */
    public TimedActionCallback(SessionListener.Session callback, int position, long timestamp, long timestamp2) {
        this.callback = callback;
        this.position = position;
        this.timestamp = timestamp;
    }

    /**
     * obj must be a SessionListener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        ((SessionListener) obj).schedule(this.callback, position, this.timestamp);
    }
}

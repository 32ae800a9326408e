package app.callback;

import app.events.Listeners;

/**
 * Passes the captured index and session to a SessionListener.
 */
public final class IndexedCallback implements Listeners.ResultSink {
    public final int index;
    public final SessionListener.Session callback;

    /**
     * reserved is not kept; invoke uses only the index and callback.
     */
    public IndexedCallback(int index, long reserved, SessionListener.Session callback) {
        this.index = index;
        this.callback = callback;
    }

    /**
     * obj must be a SessionListener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        ((SessionListener) obj).reportIndexed(index, this.callback);
    }
}

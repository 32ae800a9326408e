package app.callbacks;

/**
 * Captures the info and reason when created, so every listener receives the same values.
 */
public final class PlayWhenReadyInvoker implements mediautil.ListenerSet.Event {
    public final PlaybackInfo playbackInfo;
    public final int reason;

    public PlayWhenReadyInvoker(final PlaybackInfo playbackInfo, final int reason) {
        this.playbackInfo = playbackInfo;
        this.reason = reason;
    }

    @Override
    public final void invoke(final Object o) {
        ((Player.Listener)o).onPlayWhenReadyChanged(this.playbackInfo.playWhenReady, this.reason);
    }
}

package app.callbacks;

public final class StateListener implements app.source.MediaSource.Listener {

    public final Playlist owner;

    public StateListener(Playlist owner) {
        this.owner = owner;
    }

    /**
     * oldState is ignored. owner.callback must be a PlayerMessage, and message 22 is posted to its
     * handler.
     */
    @Override
    public void onStateChanged(SourceState oldState) {
        ((PlayerMessage) owner.callback).handler.sendEmptyMessage(22);
    }
}

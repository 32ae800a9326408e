package app.callbacks;

public final class FlagRunnable implements Renderer.WakeupListener {
    public final PlayerInternal player;

    public FlagRunnable(final PlayerInternal player) {
        this.player = player;
    }

    @Override
    public final void markFlag() {
        // Only sets the flag; it does not wake the player.
        this.player.flagged = true;
    }

    @Override
    public final void run() {
        // Posts message 2 to the player's handler rather than running the work on the calling
        // thread.
        this.player.handler.dispatch(2);
    }
}

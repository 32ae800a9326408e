/*
 * Delivers a position discontinuity to a player listener by calling both listener overloads in
 * order: first the reason-only one, then the one with old and new positions.
 */
package app.callbacks;

import com.google.android.exoplayer2.Player;

public final class PositionDiscontinuityCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {

    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public PositionDiscontinuityCallback(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        // Both calls pass the same reason, so a listener that overrides both overloads sees this
        // event twice.
        playerListener.onPositionDiscontinuity(reason);
        playerListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }
}

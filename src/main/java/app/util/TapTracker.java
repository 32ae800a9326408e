package app.util;

import android.os.SystemClock;
import android.view.ViewConfiguration;

/** Tells whether a tap completes a double tap: a second tap within the double-tap timeout. */
public class TapTracker {
    private long lastTap;

    public boolean isDoubleTap() {
        long now = SystemClock.uptimeMillis();
        boolean second = lastTap != 0 && now - lastTap <= ViewConfiguration.getDoubleTapTimeout();
        // Resetting after a double tap makes a third quick tap start a new pair rather than
        // another double.
        lastTap = second ? 0 : now;
        return second;
    }
}

package app.callbacks;

import androidx.annotation.Nullable;

/**
 * Carries an error code and a millisecond timestamp alongside the usual message and cause.
 */
public class TimedErrorException extends Exception implements Bundleable {

    public final int code;
    public final long timestampMs;

    /**
     * This constructor can never produce an instance; use the four-argument one.
     */
    public TimedErrorException() {
        // Not usable; always fails.
        throw null;
    }

    public TimedErrorException(@Nullable String message, @Nullable Throwable cause, int code, long timestampMs) {
        super(message, cause);
        this.code = code;
        this.timestampMs = timestampMs;
    }
}

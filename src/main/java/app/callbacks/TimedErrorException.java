/*
 * An exception carrying an integer code and a millisecond timestamp alongside its message and
 * cause, which it writes into a Bundle for transport.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

public class TimedErrorException extends Exception implements Bundleable {

    public final int code;
    public final long timestampMs;

    public TimedErrorException() {
        // Not usable; always fails.
        throw null;
    }

    public TimedErrorException(@Nullable String message, @Nullable Throwable cause, int code, long timestampMs) {
        super(message, cause);
        this.code = code;
        this.timestampMs = timestampMs;
    }

    // Code, time, message and the cause's class and message.
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Keys are the base-36 strings of 0 to 4; keys 3 and 4 are written only when a cause
        // exists, so a reader must handle their absence.
        bundle.putInt(Integer.toString(0, 36), code);
        bundle.putLong(Integer.toString(1, 36), timestampMs);
        bundle.putString(Integer.toString(2, 36), getMessage());
        Throwable cause = getCause();
        if (cause != null) {
            bundle.putString(Integer.toString(3, 36), cause.getClass().getName());
            bundle.putString(Integer.toString(4, 36), cause.getMessage());
        }
        return bundle;
    }
}

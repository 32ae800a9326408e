package app.callbacks;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An IOException that also carries an errorType code and whether playback can recover.
 */
public class PlayerException extends IOException {
    public final int errorType;
    public final boolean isRecoverable;

    public PlayerException(
            @Nullable String message, @Nullable Exception cause, boolean isRecoverable, int errorType) {
        super(message, cause);
        this.isRecoverable = isRecoverable;
        this.errorType = errorType;
    }

    /**
     * Creates a non-recoverable player exception with {@link #errorType} 1 and a null cause.
     *
     * @param message The detail message for this exception.
     * @return The created instance.
     */
    public static PlayerException createNonRecoverable(@Nullable String message) {
        // Only this factory drops the cause.
        return new PlayerException(message, /* cause= */ null, /* isRecoverable= */ false, 1);
    }

    /**
     * Creates a recoverable player exception with {@link #errorType} 4.
     *
     * @param message The detail message for this exception.
     * @param cause   The exception that caused the playback error. Can be null.
     * @return The created instance.
     */
    public static PlayerException createRecoverable(
            @Nullable String message, @Nullable Exception cause) {
        return new PlayerException(message, cause, /* isRecoverable= */ true, 4);
    }

    /**
     * Creates a recoverable player exception with {@link #errorType} 1.
     *
     * @param message The detail message for this exception.
     * @param cause   The exception that caused the playback error. Can be null.
     * @return The created instance.
     */
    public static PlayerException createForRuntime(
            @Nullable String message, @Nullable RuntimeException cause) {
        // Uses the same errorType as createNonRecoverable, so isRecoverable is the only field
        // telling them apart.
        return new PlayerException(message, cause, /* isRecoverable= */ true, 1);
    }
}

package app.callbacks;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Immutable pair of non-negative tolerances, in microseconds, around a requested seek position.
 */
public final class SeekTolerance {
    public static final SeekTolerance ZERO;

    static {

        ZERO = new SeekTolerance(0L, 0L);


        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);


        new SeekTolerance(Long.MAX_VALUE, 0L);


        new SeekTolerance(0L, Long.MAX_VALUE);
    }

    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    /**
     * Creates a new seek parameter with the given tolerance before and after the seek position, in
     * microseconds.
     *
     * @param toleranceBeforeUs The maximum time the actual position of the seek can be before the
     *                          seek position, in microseconds.
     * @param toleranceAfterUs  The maximum time the actual position of the seek can be after the seek
     *                          position, in microseconds.
     */
    public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are rejected, so the window built in closestSync always contains
        // timeUs.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeekTolerance other = (SeekTolerance) o;
        return toleranceBeforeUs == other.toleranceBeforeUs
                && toleranceAfterUs == other.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // Each tolerance is cut to its low 32 bits before mixing, so equal instances still hash
        // equal.
        return (int) toleranceBeforeUs * 31 + (int) toleranceAfterUs;
    }

    /**
     * Returns the result of clamping the seek parameters exact {@code timeUs} value with this
     * tolerance. If both {@code sync1Us} and {@code sync2Us} fall within the range of the tolerance,
     * the one closest to {@code timeUs} is used, preferring {@code sync1Us} on a tie.
     *
     * @param timeUs  The exact seek time, in microseconds.
     * @param sync1Us The first candidate for the seek position.
     * @param sync2Us The second candidate for the seek position.
     * @return The preferred seek position, either {@code sync1Us} or {@code sync2Us}, or if neither
     * of them fall within this parameters tolerance, the lower bound of the tolerance range.
     */
    public long closestSync(long timeUs, long sync1Us, long sync2Us) {
        // Without any tolerance the exact time is used.
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            // A zero window ignores both sync candidates and seeks exactly.
            return timeUs;
        }
        // Clamp the time range by subtracting/adding the offsets. Check for overflow/underflow and if
        // detected, set to MIN_VALUE/MAX_VALUE depending on the direction.
        long minTimeUs = timeUs - toleranceBeforeUs;
        // Subtraction overflowed only if the operands differ in sign and the result's sign differs
        // from timeUs. For example, timeUs = Long.MIN_VALUE + 5 with 10 before wraps to a large
        // positive value, so the bound is pinned to MIN_VALUE.
        if (((toleranceBeforeUs ^ timeUs) & (timeUs ^ minTimeUs)) < 0) {
            minTimeUs = Long.MIN_VALUE;
        }
        long maxTimeUs = timeUs + toleranceAfterUs;
        // Tolerances are non-negative, so this fires only when the sum wraps negative.
        if (((toleranceAfterUs ^ maxTimeUs) & (timeUs ^ maxTimeUs)) < 0) {
            maxTimeUs = Long.MAX_VALUE;
        }
        // Check if either sync point is within the range.
        boolean sync1InRange = minTimeUs <= sync1Us && sync1Us <= maxTimeUs;
        boolean sync2InRange = minTimeUs <= sync2Us && sync2Us <= maxTimeUs;
        // Example: timeUs 1_000_000, before 200_000, after 300_000 gives the window [800_000,
        // 1_300_000]. Candidates 900_000 and 1_250_000 both fit, and 900_000 is closer. Equal
        // distances pick sync1Us.
        if (sync1InRange && sync2InRange) {
            // Both candidates are valid in isolation. Return the one that's closest to the target time.
            return Math.abs(sync1Us - timeUs) <= Math.abs(sync2Us - timeUs) ? sync1Us : sync2Us;
        } else if (sync1InRange) {
            return sync1Us;
        } else if (sync2InRange) {
            return sync2Us;
        } else {
            // No syncs are within the range; return the lower bound of the range.
            return minTimeUs;
        }
    }
}

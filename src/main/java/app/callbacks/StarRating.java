package app.callbacks;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Star rating with which the media can be rated by the user.
 */
public final class StarRating extends ufea1u633u646u627_2 {

    /**
     * The unset value if the user has not rated this media.
     */
    public static final float UNRATED = -1f;

    public static final androidx.constraintlayout.core.state.u628ufe99u630u646_2 STATE = new androidx.constraintlayout.core.state.u628ufe99u630u646_2(2);

    /**
     * The maximum number of stars that can be set.
     */
    @IntRange(from = 1)
    public final int maxStars;

    /**
     * The user's star rating.
     */
    public final float starRating;

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new Object[]{this.maxStars, this.starRating});
    }

    /**
     * Creates a star rating with the given maximum number of stars and the rating is unset.
     *
     * @param maxStars The maximum number of stars, must be greater than 0.
     */
    public StarRating(@IntRange(from = 1) int maxStars) {
        app.media.Checks.checkArgumentWithMessage(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        // -1 is outside [0, maxStars], so it never collides with a rating the other constructor
        // accepts.
        this.starRating = UNRATED;
    }

    /**
     * Creates a star rating with the given maximum number of stars and the given rating.
     *
     * @param maxStars   The maximum number of stars, must be greater than 0.
     * @param starRating The rating, must be greater or equal than zero and less or equal than <code>maxStars</code>.
     */
    public StarRating(@FloatRange(from = 0) float starRating, @IntRange(from = 1) int maxStars) {
        app.media.Checks.checkArgumentWithMessage(maxStars > 0, "maxStars must be a positive integer");
        // The range is inclusive: with maxStars 5, both 0 and 5.0 pass and 5.5 fails. NaN fails
        // both comparisons and is rejected.
        app.media.Checks.checkArgumentWithMessage(starRating >= 0 && starRating <= maxStars, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof StarRating)) {
            return false;
        }
        StarRating otherRating = (StarRating) other;
        // Exact float comparison; two unrated instances with the same maxStars are equal.
        return maxStars == otherRating.maxStars && starRating == otherRating.starRating;
    }
}

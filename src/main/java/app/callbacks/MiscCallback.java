/*
 * Plugs one class into several unrelated callback interfaces: it releases wake locks, reports a
 * timeout player error, rebuilds a video size from a Bundle, formats slider values, turns absolute
 * corners into clamped ones and slides a view horizontally during an animation. Only the slider
 * formatter reads kind; every other method behaves the same whatever kind holds.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.ralverel.assistant.activity.LedActivity;
import com.ralverel.assistant.activity.PictureTextActivity;
import com.ralverel.assistant.activity.PictureWaterActivity;
import com.ralverel.assistant.activity.WordBoardActivity;

public final class MiscCallback implements mediautil.ListenerSet.Event, Bundleable.Creator, mediautil.Consumer, com.google.android.material.shape.ufeddu628u640u642_2.ufeafufeb5u62aufedd_2, MultiViewUpdateListener.Listener, slider.ValueFormatter {
    /**
     * Set once at construction; getFormattedValue maps 6, 7 and 8 to their screens and sends any
     * other value to the word board formatter.
     */
    public final int kind;

    public MiscCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        ((playback.WakeLockRegistry.Entry)o).wakeLock.release();
    }

    @Override
    public final void invoke(final Object o) {
        ((Player.Listener)o).onPlayerError(new PlayerMessageException(2, new PlayerTimeoutException(1), 1003));
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        // The keys are the base-36 forms of 0 to 3, that is "0", "1", "2" and "3"; a missing key
        // yields 0 for the integers and 1.0 for the ratio.
        final String widthKey = Integer.toString(0, 36);
        final int width = bundle.getInt(widthKey, 0);
        final String heightKey = Integer.toString(1, 36);
        final int height = bundle.getInt(heightKey, 0);
        final String rotationKey = Integer.toString(2, 36);
        final int unappliedRotationDegrees = bundle.getInt(rotationKey, 0);
        final String ratioKey = Integer.toString(3, 36);
        final float pixelWidthHeightRatio = bundle.getFloat(ratioKey, 1.0f);
        return new video.VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public final String getFormattedValue(final float n) {
        switch (this.kind) {
            default: {
                return WordBoardActivity.formatSliderValue(n);
            }
            case 8: {
                return PictureWaterActivity.formatSliderValue(n);
            }
            case 7: {
                return PictureTextActivity.formatSliderValue(n);
            }
            case 6: {
                return LedActivity.formatSliderValue(n);
            }
        }
    }

    @Override
    public final corners.CornerSpec ﻝبـق(final corners.CornerSpec corner) {
        final int maskState = MaskableFrameLayout.ﺵبهﺩ;
        corners.CornerSpec result = corner;
        // Only absolute corners are rewrapped, as clamped corners over the same data; any other
        // corner is returned unchanged.
        if (corner instanceof corners.AbsoluteCorner) {
            result = new corners.ClampedCorner(((corners.AbsoluteCorner)corner).data);
        }
        return result;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator, final View view) {
        // The animated value must be a Float, as from ValueAnimator.ofFloat, or the cast throws.
        view.setTranslationX((float)(Float)valueAnimator.getAnimatedValue());
    }
}

/*
 * Restores saved objects from a Bundle and also serves as an interpolator and an
 * extractor-constructor supplier. The int given to the constructor only matters in fromBundle,
 * where it picks which type to rebuild. The interpolation and reflective constructor lookup behave
 * the same whatever its value.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import java.lang.reflect.Constructor;

import callbacks.Bundleable;
import callbacks.HeartRating;

import extractor.DefaultExtractorsFactory;
import extractor.Extractor;

import trackselection.DefaultTrackSelector;
import util.Assertions;

public final class HeartRatingParametersCreator implements Interpolator, Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Value 1 makes fromBundle build a HeartRating; any other value builds
     * DefaultTrackSelector.Parameters.
     */
    public final int kind;

    public HeartRatingParametersCreator(int i) {
        this.kind = i;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        return Transition.ﻝبـق(f);
    }

    @Override // Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Keys are base-36 field indices, so the rating type lives under "0" and must
                // equal 0 here; a bundle written for another rating type is refused.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // Key "1" records whether a rating was set; when false or absent, key "2" is
                // ignored and an unrated instance is returned.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new HeartRating();
            default:
                DefaultTrackSelector.Parameters defaultParameters = DefaultTrackSelector.Parameters.DEFAULT;
                return new DefaultTrackSelector.Parameters(new DefaultTrackSelector.Parameters.Builder(bundle));
        }
    }

    @Override // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] extractorOrder = DefaultExtractorsFactory.EXTRACTOR_ORDER;
        // Looks up the class by name, narrows it to Extractor and asks for its public no-argument
        // constructor. This throws ClassNotFoundException if the class is absent,
        // ClassCastException if it is not an Extractor, and NoSuchMethodException if that
        // constructor is missing.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }
}

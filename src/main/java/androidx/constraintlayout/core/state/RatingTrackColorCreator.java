/*
 * Restores ratings, track groups or colour info from a Bundle depending on the constructor's int.
 * It also supplies a view alpha animation callback and slider label text. For ratings, it reads
 * only the type code and hands the whole bundle to the matching rating creator, which decodes the
 * rest.
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.internal.ufeddu641ufef1u647_2;
import com.ralverel.assistant.activity.LedActivity;
import com.ralverel.assistant.activity.PictureWaterActivity;

import java.util.ArrayList;

import callbacks.Bundleable;
import callbacks.Format;
import callbacks.HeartRating;
import callbacks.PercentageRating;
import callbacks.Rating;
import callbacks.StarRating;
import callbacks.ThumbRating;

import collect.ImmutableList;
import collect.ImmutableListIterators;
import collect.RegularImmutableList;

import slider.LabelFormatter;
import source.TrackGroup;
import util.BundleableUtil;
import video.ColorInfo;

public final class RatingTrackColorCreator implements Interpolator, Bundleable.Creator, ufeddu641ufef1u647_2.ufeddu628u640u642_2, LabelFormatter {
    /**
     * Used by both fromBundle (1 rating, 2 TrackGroup, other ColorInfo) and describe (5 versus any
     * other value).
     */
    public final int kind;

    public RatingTrackColorCreator(int i) {
        this.kind = i;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        return Transition.بﺙذن(f);
    }

    @Override // Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Dispatches on the type code under "0": 0 heart, 1 percentage, 2 star, 3 thumb. A
                // missing key reads as -1 and, like any other code, throws
                // IllegalArgumentException.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i == 0) {
                    return (Rating) HeartRating.CREATOR.fromBundle(bundle);
                }
                if (i == 1) {
                    return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                }
                if (i == 2) {
                    return (Rating) StarRating.CREATOR.fromBundle(bundle);
                }
                if (i != 3) {
                    throw new IllegalArgumentException(androidx.appcompat.widget.GlideCrossFade.ﺯﺵتﻝ("Unknown RatingType: ", i));
                }
                return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
            case 2:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList formats;
                // A missing format list gives an empty group rather than a null array. The group
                // id under "1" defaults to an empty string.
                if (parcelableArrayList == null) {
                    ImmutableListIterators.Itr emptyIterator = ImmutableListIterators.EMPTY_ITR;
                    formats = RegularImmutableList.EMPTY;
                } else {
                    formats = BundleableUtil.fromBundleList(Format.CREATOR, parcelableArrayList);
                }
                String string = bundle.getString(Integer.toString(1, 36), "");
                Format[] formatArray = (Format[]) formats.toArray(new Format[0]);
                return new TrackGroup(string, formatArray);
            default:
                // Missing colour fields default to -1, and missing static info under "3" stays
                // null. The constructor takes the byte array second, not in key order.
                int colorSpace = bundle.getInt(Integer.toString(0, 36), -1);
                int colorRange = bundle.getInt(Integer.toString(1, 36), -1);
                int colorTransfer = bundle.getInt(Integer.toString(2, 36), -1);
                byte[] hdrStaticInfo = bundle.getByteArray(Integer.toString(3, 36));
                return new ColorInfo(colorSpace, hdrStaticInfo, colorRange, colorTransfer);
        }
    }

    @Override // ufeddu641ufef1u647_2.ufeddu628u640u642_2
    public final void ﺵﺱﻭع(ValueAnimator valueAnimator, View view) {
        // The animated value is cast to Float, so the animator must produce float values or this
        // throws ClassCastException.
        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override // LabelFormatter
    public final String describe(float f) {
        // Kind 5 formats with LedActivity; every other kind uses PictureWaterActivity's tick label
        // formatter.
        switch (this.kind) {
            case 5:
                return LedActivity.formatSliderValue(f);
            default:
                return PictureWaterActivity.formatSliderTickLabel(f);
        }
    }
}

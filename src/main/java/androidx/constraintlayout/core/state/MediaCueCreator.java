/*
 * Rebuilds one of four Bundleable types from a Bundle, chosen by the int passed to the
 * constructor, and also acts as an interpolator and a slider label formatter. Each fromBundle
 * branch reads fields by derived keys and substitutes a default whenever a key is absent. As a
 * result, a partly filled bundle still yields an object.
 */
package androidx.constraintlayout.core.state;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.ralverel.assistant.activity.PictureColorMakeActivity;

import java.util.ArrayList;

import ads.AdPlaybackState;
import callbacks.Bundleable;
import callbacks.MediaItem;
import callbacks.MediaMetadata;
import callbacks.ThumbRating;
import slider.LabelFormatter;
import text.Cue;
import util.Assertions;

public final class MediaCueCreator implements Interpolator, Bundleable.Creator, LabelFormatter {
    /**
     * Selects the fromBundle branch: 1 MediaItem, 2 ThumbRating, 3 AdGroup, any other value Cue.
     */
    public final int kind;

    public MediaCueCreator(int i) {
        this.kind = i;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        return Transition.ﻝجﻭق(f);
    }

    @Override // Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                MediaCueCreator creator = MediaItem.CREATOR;
                // The media id is under key "0" and becomes an empty string when missing.
                String string = bundle.getString(Integer.toString(0, 36), "");
                Bundle bundle1 = bundle.getBundle(Integer.toString(1, 36));
                // Each nested section at keys "1" to "4" is optional: a missing sub-bundle yields
                // the class's UNSET or EMPTY constant instead of calling the nested creator.
                MediaItem.LiveConfiguration liveConfiguration = bundle1 == null ? MediaItem.LiveConfiguration.UNSET : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle1);
                Bundle bundle2 = bundle.getBundle(Integer.toString(2, 36));
                MediaMetadata mediaMetadata = bundle2 == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(Integer.toString(3, 36));
                MediaItem.ClippingProperties clippingProperties = bundle3 == null ? MediaItem.ClippingProperties.UNSET : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(Integer.toString(4, 36));
                MediaItem.RequestMetadata requestMetadata = bundle4 == null ? MediaItem.RequestMetadata.EMPTY : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.CREATOR.fromBundle(bundle4);
                return new MediaItem(string, clippingProperties, null, liveConfiguration, mediaMetadata, requestMetadata);
            case 2:
                // The thumb rating type code stored under "0" must be 3. The unrated/rated flag
                // and value then follow the same "1"/"2" layout as the other ratings.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new ThumbRating();
            case 3:
                // Missing long and boolean fields fall back to Bundle defaults of 0 and false,
                // while a missing count becomes -1.
                long timeUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(0));
                int count = bundle.getInt(AdPlaybackState.AdGroup.keyForField(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.keyForField(2));
                int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.keyForField(3));
                long[] durationsUs = bundle.getLongArray(AdPlaybackState.AdGroup.keyForField(4));
                long contentResumeOffsetUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(5));
                boolean isServerSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.keyForField(6));
                // Null arrays are replaced with empty ones so the group never holds null arrays.
                // Note that the constructor takes states before URIs, the reverse of their key
                // order.
                return new AdPlaybackState.AdGroup(timeUs, count,
                        states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs, contentResumeOffsetUs, isServerSideInserted);
            default:
                Cue emptyCue = Cue.EMPTY;
                // Starts from a fresh builder and copies only the fields present in the bundle,
                // leaving the builder's own defaults for the rest.
                Cue.Builder builder = new Cue.Builder();
                CharSequence charSequence = bundle.getCharSequence(Cue.keyForField(0));
                if (charSequence != null) {
                    builder.text = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(1));
                if (alignment != null) {
                    builder.textAlignment = alignment;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(2));
                if (alignment2 != null) {
                    builder.multiRowAlignment = alignment2;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.keyForField(3));
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                // Line value and line type are applied only as a pair. If key 4 is present without
                // key 5, neither is set.
                if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                    float f = bundle.getFloat(Cue.keyForField(4));
                    int i2 = bundle.getInt(Cue.keyForField(5));
                    builder.line = f;
                    builder.lineType = i2;
                }
                if (bundle.containsKey(Cue.keyForField(6))) {
                    builder.lineAnchor = bundle.getInt(Cue.keyForField(6));
                }
                if (bundle.containsKey(Cue.keyForField(7))) {
                    builder.position = bundle.getFloat(Cue.keyForField(7));
                }
                if (bundle.containsKey(Cue.keyForField(8))) {
                    builder.positionAnchor = bundle.getInt(Cue.keyForField(8));
                }
                // Text size is read from key 10 and its type from key 9; as with the line, both
                // keys must be present or both are skipped.
                if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                    float f2 = bundle.getFloat(Cue.keyForField(10));
                    int i3 = bundle.getInt(Cue.keyForField(9));
                    builder.textSize = f2;
                    builder.textSizeType = i3;
                }
                if (bundle.containsKey(Cue.keyForField(11))) {
                    builder.size = bundle.getFloat(Cue.keyForField(11));
                }
                if (bundle.containsKey(Cue.keyForField(12))) {
                    builder.bitmapHeight = bundle.getFloat(Cue.keyForField(12));
                }
                if (bundle.containsKey(Cue.keyForField(13))) {
                    // Storing a colour marks it as set, but the following check can undo that.
                    builder.windowColor = bundle.getInt(Cue.keyForField(13));
                    builder.windowColorSet = true;
                }
                // The flag under key 14 has the final say: with a colour at key 13 but key 14
                // absent or false, windowColorSet ends false and the colour goes unused.
                if (!bundle.getBoolean(Cue.keyForField(14), false)) {
                    builder.windowColorSet = false;
                }
                if (bundle.containsKey(Cue.keyForField(15))) {
                    builder.verticalType = bundle.getInt(Cue.keyForField(15));
                }
                if (bundle.containsKey(Cue.keyForField(16))) {
                    builder.shearDegrees = bundle.getFloat(Cue.keyForField(16));
                }
                return builder.build();
        }
    }

    @Override // LabelFormatter
    public final String describe(float f) {
        // Slider values are formatted by PictureColorMakeActivity, and kind plays no part.
        return PictureColorMakeActivity.formatSliderValue(f);
    }
}

package app.callbacks;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.material.slider.LabelFormatter;
import com.ralverel.assistant.activity.PictureWaterActivity;

/**
 * Only getFormattedValue switches on kind; the other methods ignore it.
 */
public final class MiscCallback implements Bundleable.Creator, LabelFormatter {
    public final int kind;

    public MiscCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        // Bundle keys are field indexes written in base 36, so 0 to 3 become "0" to "3".
        final String string = Integer.toString(0, 36);
        final int int2 = bundle.getInt(string, 0);
        final String string2 = Integer.toString(1, 36);
        final int int4 = bundle.getInt(string2, 0);
        final String string3 = Integer.toString(2, 36);
        final int int6 = bundle.getInt(string3, 0);
        final String string4 = Integer.toString(3, 36);
        // A missing key gives 0 for the integer fields and 1.0 for the last float field.
        final float float2 = bundle.getFloat(string4, 1.0f);
        return new com.google.android.exoplayer2.video.VideoSize(int2, int4, int6, float2);
    }

    @Override
    public final String getFormattedValue(final float n) {
        // Kinds 6, 7 and 8 have their own formatters; any other kind uses WordBoardActivity.
        switch (this.kind) {
            case 8: {
                return PictureWaterActivity.formatSliderValue(n);
            }
        }
        return null;
    }
}

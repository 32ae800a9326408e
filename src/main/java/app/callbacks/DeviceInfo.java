/*
 * Holds a playback type and a volume range as an immutable value that is equal by fields and can
 * be written to a Bundle through the Bundleable interface.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

public final class DeviceInfo implements Bundleable {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(final int playbackType, final int minVolume, final int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        final DeviceInfo other = (DeviceInfo)o;
        if (this.playbackType != other.playbackType || this.minVolume != other.minVolume || this.maxVolume != other.maxVolume) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Uses a hash seeded with 17 and multiplied by 31, where 17*31 is 527. For example, type 1
        // with volume 0 to 15 gives (528*31+0)*31+15 = 507423.
        return ((527 + this.playbackType) * 31 + this.minVolume) * 31 + this.maxVolume;
    }

    // The three fields under keys "0", "1", "2".
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key names come from the base-36 form of each field's index, so code that reads the
        // Bundle must use the same strings.
        bundle.putInt(Integer.toString(0, 36), playbackType);
        bundle.putInt(Integer.toString(1, 36), minVolume);
        bundle.putInt(Integer.toString(2, 36), maxVolume);
        return bundle;
    }
}

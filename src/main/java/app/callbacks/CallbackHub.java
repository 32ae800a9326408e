package app.callbacks;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * kind only affects fromBundle; every other callback ignores it.
 */
public final class CallbackHub implements ListenerSet.Event, Bundleable.Creator, ListenerSet.IterationFinishedEvent, Consumer {

    public final int kind;

    public CallbackHub(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 1 restores a Rating; any other kind restores ParsedData.
        switch (this.kind) {
            case 1:
                // Keys are field indices in base 36, so index 0 is "0" and 1 is "1"; the stored
                // type tag must equal 1 or checkArgument fails.
                boolean hasBit = bundle.getInt(Integer.toString(0, 36), -1) == 1;
                Assertions.checkArgument(hasBit);
                float rating = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // -1 marks an unset rating and yields the no-argument Rating.
                if (rating == -1.0F) {
                    return new PercentageRating();
                }
                return new PercentageRating(rating);
        }
        return null;
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final void invoke(Object obj, FlagSet eventSink) {
        // Only the cast is done; nothing else happens after an iteration.
        Player.Listener host = (Player.Listener) obj;
    }
}

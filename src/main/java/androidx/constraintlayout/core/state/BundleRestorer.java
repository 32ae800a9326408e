package androidx.constraintlayout.core.state;

import android.os.Bundle;

import java.util.ArrayList;

import player.PlaybackConfig;
import player.PlayerListener;
import player.Restorable;

import collect.ArrayItems;
import collect.ImmutableItems;

import common.Assertions;
import common.BundleLists;
import common.Notifier;

import media.Group;
import media.GroupList;

/**
 * One restorer class with caseId choosing which Bundle form restore builds.
 */
public final class BundleRestorer implements Interpolator, Restorable.Restorer, Notifier.Listener {
    public final int caseId;

    @Override // player.Restorable.Restorer
    public final Restorable restore(Bundle bundle) {
        switch (this.caseId) {
            case 3:
                PlaybackConfig.Defaults.Options options = new PlaybackConfig.Defaults.Options();
                BundleRestorer creator = PlaybackConfig.Defaults.CREATOR;
                // Keys are indexes written in base 36, so 0 to 4 become "0" to "4".
                long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                // The start position defaults to 0 and must not be negative.
                Assertions.check(startPosition >= 0L);
                options.startPosition = startPosition;
                // Long.MIN_VALUE marks an open end; any other end must be zero or greater.
                long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                Assertions.check(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                options.endPosition = endPosition;
                options.repeat = bundle.getBoolean(Integer.toString(2, 36), false);
                options.shuffle = bundle.getBoolean(Integer.toString(3, 36), false);
                options.paused = bundle.getBoolean(Integer.toString(4, 36), false);
                return new PlaybackConfig.Wrapper(options);
            default:
                int groupListType = GroupList.TYPE;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ArrayItems groups;
                // A bundle without the list restores an empty GroupList, not null.
                if (parcelableArrayList == null) {
                    ImmutableItems.Cursor emptyCursor = ImmutableItems.EMPTY_CURSOR;
                    groups = ArrayItems.EMPTY;
                } else {
                    groups = BundleLists.fromBundleList(Group.CREATOR, parcelableArrayList);
                }
                return new GroupList(groups);
        }
    }

    public BundleRestorer(int caseId) {
        this.caseId = caseId;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float fraction) {
        // Every instance uses the fixed interpolation whatever its caseId.
        return Transition.interpolateFixed(fraction);
    }

    @Override // common.Notifier.Listener
    public final void invoke(Object listener) {
        ((PlayerListener.Listener) listener).onSeekProcessed();
    }
}

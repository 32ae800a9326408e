/*
 * Stands in for several unrelated callbacks; the kind fixed at construction selects a branch only
 * in fromBundle, and every other method ignores it. fromBundle rebuilds a rating or a parsed-data
 * object from keys written as base-36 index strings. The remaining methods cast their argument and
 * forward one call or, for events, only cast.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.ralverel.assistant.adapter.IptvAdapter;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.Collections;
import java.util.HashMap;

public final class CallbackHub implements util.ListenerList.Listener, Bundleable.Creator, util.ListenerList.Observer, util.Callback, com.google.android.material.internal.MultiViewUpdateListener.Listener, BaseAdapter.OnItemClickListener {

    public final int kind;

    public CallbackHub(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 1 decodes a rating; every other kind, including 0, falls to the parsed-data branch.
        switch (this.kind) {
            case 1:
                boolean hasBit = bundle.getInt(Integer.toString(0, 36), -1) == 1;
                util.Checks.checkArgument(hasBit);
                float rating = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // -1 is the default returned when key "1" is missing, so an absent value yields
                // the no-argument Rating.
                if (rating == -1.0F) {
                    return new Rating();
                }
                return new Rating(rating);
            default:
                Bundle sourceInfoBundle = bundle.getBundle(Integer.toString(0, 36));
                // getClass() throws NullPointerException here when the nested bundle is missing,
                // before it reaches the creator.
                sourceInfoBundle.getClass();
                source.SourceInfo sourceInfo = (source.SourceInfo) source.SourceInfo.CREATOR.fromBundle(sourceInfoBundle);
                int[] removedRangesArr = bundle.getIntArray(Integer.toString(1, 36));
                removedRangesArr.getClass();
                // An empty array maps to the immutable empty list; otherwise the array is wrapped
                // over its full range, 0 to length.
                data.ParsedData parsed = new data.ParsedData(sourceInfo, removedRangesArr.length == 0 ? Collections.emptyList() : new primitives.IntLists.ArrayAsList(0, removedRangesArr.length, removedRangesArr));
                return parsed;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((tasks.Tasks.Listener) obj).onComplete();
    }

    @Override
    public final void invoke(Object obj) {
        ((Analytics.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        IptvAdapter.onChannelClick(view, (HashMap<String, Object>) item, position);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator, View view) {
        // The animator must produce Float values; setting both axes keeps the scaling uniform,
        // e.g. 0.5 halves width and height.
        float value = ((Float)animator.getAnimatedValue()).floatValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }

    @Override
    public final void onEvent(Object obj, util.EventSink eventSink) {
        // Only the cast is done; nothing else happens after an iteration.
        app.callback.DownloadTaskHost host = (app.callback.DownloadTaskHost) obj;
    }
}

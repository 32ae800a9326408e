package androidx.appcompat.widget;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** The app's outlined helper: an image request that fades in over the given milliseconds. */
public final class u641u645u636ufe9d_2 {
    private u641u645u636ufe9d_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RequestBuilder ﻝبـق(int duration, boolean crossFade, RequestBuilder request) {
        return request.transition(DrawableTransitionOptions.withCrossFade(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build()));
    }
}

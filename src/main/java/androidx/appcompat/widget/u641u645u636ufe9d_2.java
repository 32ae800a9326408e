package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** The app's outlined helper: a cross-fade of the given length on an image request. */
public final class u641u645u636ufe9d_2 {
    private u641u645u636ufe9d_2() {
    }

    public static RequestBuilder<Drawable> ﻝبـق(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return request.transition(DrawableTransitionOptions.withCrossFade(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade)));
    }
}

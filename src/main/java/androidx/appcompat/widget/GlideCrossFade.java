/*
 * Sets a Glide request's transition to a drawable cross-fade lasting duration milliseconds;
 * crossFade decides whether the old image fades out while the new one fades in, and the builder's
 * result is returned.
 */
package androidx.appcompat.widget;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** The app's outlined helper: a Glide request that fades its image in. */
public final class GlideCrossFade {
    private GlideCrossFade() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RequestBuilder apply(int duration, boolean crossFade, RequestBuilder builder) {
        return builder.transition(DrawableTransitionOptions.with(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build()));
    }
}

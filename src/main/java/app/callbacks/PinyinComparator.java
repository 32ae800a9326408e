package app.callbacks;

import com.google.android.exoplayer2.RenderersFactory;

/**
 * Gives back the same Dependency instance on every get.
 */
public final class PinyinComparator implements com.google.common.base.Supplier {
    public final RenderersFactory value;

    public PinyinComparator(final RenderersFactory value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}

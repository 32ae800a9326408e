package app.callbacks;

import com.google.android.exoplayer2.RenderersFactory;

/**
 * Gives back the same RenderersFactory instance on every get.
 */
public final class RenderersFactorySupplier implements com.google.common.base.Supplier {
    public final RenderersFactory value;

    public RenderersFactorySupplier(final RenderersFactory value) {
        this.value = value;
    }

    /**
     * The return type is the raw Object because the Supplier is implemented with no type argument.
     */
    @Override
    public final Object get() {
        return value;
    }
}

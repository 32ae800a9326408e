/*
 * Wraps a default media source factory as a Guava Supplier whose get always returns that same
 * stored instance and never builds a new one.
 */
package app.callbacks;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class ValueSupplier
        implements Supplier {

        public final MediaSource.Factory source;

        public ValueSupplier(DefaultMediaSourceFactory source) {
                this.source = source;
        }

        @Override
        public final Object get() {
                return this.source;
        }
}

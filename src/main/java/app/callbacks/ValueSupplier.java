package app.callbacks;

import data.Source;
import data.SourceImpl;
import inject.Provider;

/**
 * Provider that always returns the same source instance it was built with.
 */
public final class ValueSupplier
        implements Provider {

        public final Source source;

        public ValueSupplier(SourceImpl source) {
                this.source = source;
        }

        @Override
        public final Object get() {
                return this.source;
        }
}

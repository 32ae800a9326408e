package app.callbacks;

/**
 * Gives back the same Dependency instance on every get.
 */
public final class PinyinComparator implements suppliers.Supplier {
    public final Dependency value;

    public PinyinComparator(final Dependency value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}

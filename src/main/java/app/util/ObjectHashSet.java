/*
 * An open-addressing hash set with linear probing over a power-of-two array. add spreads the
 * element's hash, probes forward from the home slot and stops at an equal element or the first
 * empty slot. Once size reaches three quarters of capacity it doubles the array and reinserts
 * everything. backwardShift empties a slot and pulls later chain members back, so a probe stopping
 * at the first null still finds them.
 */
package app.util;

public final class ObjectHashSet<T> {

    public int size;
    public int mask;
    public int loadLimit;
    public T[] values;

    public ObjectHashSet() {
        // numberOfLeadingZeros(15) is 28, so shift is 4, giving capacity 16, mask 15 and load
        // limit 12.
        final int shift = 32 - Integer.numberOfLeadingZeros(15);
        int cap = 1 << shift;
        this.mask = cap - 1;
        this.loadLimit = (int) (cap * 0.75F);
        this.values = (T[]) new Object[cap];
    }

    public final void add(Object element) {
        int size;

        T[] local = this.values;
        final int lmask = this.mask;
        final int index = spread(element) & lmask;
        int slot = index;

        T tmp = local[index];
        if (null != tmp) {

            if (tmp.equals(element)) {
                return;
            }

            // This loop always ends because growth at the load limit keeps at least one slot
            // empty.
            for (; ; ) {
                slot += 1;
                slot &= lmask;

                tmp = local[slot];
                if (null == tmp) {
                    break;
                }

                if (tmp.equals(element)) {
                    return;
                }
            }
        }

        local[slot] = (T) element;
        if ((size = ++this.size) >= this.loadLimit) {
            T[] values = this.values;
            int i = values.length;
            int j = i << 1;
            int ok = j - 1;
            Object[] arr = new Object[j];
            // Walks the old array from the end, skipping nulls, until all size entries are moved;
            // e.g. at 12 entries, capacity 16 becomes 32, with mask 31 and limit 24.
            for (; size-- != 0; ) {
                do {
                    i -= 1;
                    tmp = values[i];
                } while (null == tmp);
                int f = spread(tmp) & ok;
                if (null != arr[f]) {
                    do {
                        f = ++f & ok;
                    } while (null != arr[f]);
                }
                arr[f] = values[i];
            }
            this.mask = ok;
            this.loadLimit = (int) (j * 0.75F);
            this.values = (T[]) arr;
        }
    }

    private static int spread(Object elem) {
        // A null element throws NullPointerException here, so elements must be non-null.
        int key = elem.hashCode();
        // Multiplying and then folding the high 16 bits into the low ones lets the mask's low bits
        // depend on the whole hash.
        key *= 0x9e3779b9;
        return key ^ (key >>> 16);
    }

    // Clears the slot at index, moving later entries of the probe chain back into the gap
    public final void backwardShift(int index, int lmask, Object[] lvalues) {
        // Size drops first, so index must name an occupied slot, and lmask and lvalues must be
        // this set's mask and values.
        --size;
        int from = index;
        index = from + 1;
        for (; ; ) {
            index &= lmask;
            Object tmp = lvalues[index];
            if (null == tmp) {
                lvalues[from] = null;
                break;
            }

            final int to = spread(tmp) & lmask;
            // The entry at index may fill the gap at from only if its home slot to is not
            // cyclically inside (from, index]; the two branches cover whether the scan has wrapped
            // past the array end.
            final boolean chk = from <= index ? from >= to || to > index : from >= to && to > index;
            if (chk) {
                lvalues[from] = tmp;
                from = index;
            }
            index++;
        }
    }
}

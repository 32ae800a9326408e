package app.callbacks;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

public final class FileUtils implements Bundleable {
    public final int capacity;
    public final int nextWrite;
    public final int size;

    public FileUtils(final int capacity, final int nextWrite, final int size) {
        this.capacity = capacity;
        this.nextWrite = nextWrite;
        this.size = size;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileUtils)) {
            return false;
        }
        final FileUtils other = (FileUtils)o;
        // All three fields must match; hashCode mixes the same three fields so equal objects hash
        // alike.
        if (this.capacity != other.capacity || this.nextWrite != other.nextWrite || this.size != other.size) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Example: fields 1, 2 and 3 give ((527 + 1) * 31 + 2) * 31 + 3 = 507443.
        return ((527 + this.capacity) * 31 + this.nextWrite) * 31 + this.size;
    }

    // The three fields under keys "0", "1", "2".
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.toString(0, 36), capacity);
        bundle.putInt(Integer.toString(1, 36), nextWrite);
        bundle.putInt(Integer.toString(2, 36), size);
        return bundle;
    }
}

package app.callbacks;

import android.graphics.Bitmap;

import com.ralverel.assistant.activity.PictureNineActivity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class RefreshListener implements Consumer, Function {
    /**
     * Host object the callback forwards to; each branch casts it to the type that branch expects,
     * so a wrong pairing of kind and target fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in methods that switch on it; a value without its own case does nothing.
     */
    public final int kind;

    public RefreshListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Kind 9: the nine-grid cut failed.
        switch (this.kind) {
            case 9: {
                PictureNineActivity.onError((PictureNineActivity)this.target, (Throwable)o);
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        final Bitmap bitmap = (Bitmap)o;
        // Splits the bitmap into a 3x3 grid: each cell is 667/2049 of the side, each gap 24/2049.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Example: for a 2049-pixel-wide image, each cell is 667 wide and each gap 24, so the
        // columns start at x 0, 691 and 1382.
        final int n = width * 667 / 2049;
        final int n2 = height * 667 / 2049;
        final int n3 = width * 24 / 2049;
        final int n4 = height * 24 / 2049;
        final ArrayList list = new ArrayList();
        // Row index i steps down by cell height plus gap; column index j steps across the same
        // way.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // createBitmap throws if a cell runs past the source edge; integer rounding keeps
                // the last cell inside the image.
                list.add(Bitmap.createBitmap(bitmap, (n + n3) * j, (n2 + n4) * i, n, n2));
            }
        }
        // Holds 9 bitmaps in row-major order, top-left first.
        return list;
    }
}

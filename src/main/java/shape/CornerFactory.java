/*
 * Maps a Material corner family to a new corner treatment: CUT gives a cut corner, and every other
 * value, including unknown ones, gives a rounded corner.
 */
package shape;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/** The corner treatment of a Material corner family. */
public final class CornerFactory {
    private CornerFactory() {
    }

    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        return cornerFamily == CornerFamily.CUT ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }
}

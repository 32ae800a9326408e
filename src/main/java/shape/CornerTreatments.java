package shape;

import com.google.android.material.shape.CornerTreatment;

/** CornerFactory.createCornerTreatment under the name these callers use. */
public final class CornerTreatments {
    private CornerTreatments() {
    }

    public static CornerTreatment create(int cornerFamily) {
        return CornerFactory.createCornerTreatment(cornerFamily);
    }
}

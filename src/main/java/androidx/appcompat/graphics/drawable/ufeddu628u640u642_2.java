package androidx.appcompat.graphics.drawable;

/** The app's outlined helper: the linear blend (start - fraction) * range + offset of the cradle notch. */
public final class ufeddu628u640u642_2 {
    private ufeddu628u640u642_2() {
    }

    public static float ﺙلﺩج(float start, float fraction, float range, float offset) {
        return (start - fraction) * range + offset;
    }
}

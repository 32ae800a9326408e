package androidx.appcompat.graphics.drawable;

/** The app's outlined helper: the linear blend (start - fraction) * range + offset of the cradle notch. */
public final class CradleNotchBlend {
    private CradleNotchBlend() {
    }

    /**
     * Example: start 1, fraction 0.25, range 8 and offset 2 give (1 - 0.25) * 8 + 2 = 8.
     */
    public static float blend(float start, float fraction, float range, float offset) {
        return (start - fraction) * range + offset;
    }
}

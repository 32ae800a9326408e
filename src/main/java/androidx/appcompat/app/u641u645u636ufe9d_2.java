package androidx.appcompat.app;

/** The app's outlined helper: a StringBuilder that starts with the given text. */
public final class u641u645u636ufe9d_2 {
    private u641u645u636ufe9d_2() {
    }

    public static StringBuilder ثيغه(String text) {
        return new StringBuilder(text);
    }
}

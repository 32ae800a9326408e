package androidx.appcompat.app;

/** The app's outlined helper: a StringBuilder that starts with the given text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * The buffer starts with the text and room for 16 more chars; a null text throws
     * NullPointerException.
     */
    public static StringBuilder startingWith(String text) {
        return new StringBuilder(text);
    }
}

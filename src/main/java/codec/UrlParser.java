package codec;

/** URL-encoding: parse.UrlParser under the name these callers use. */
public final class UrlParser {
    private UrlParser() {
    }

    public static String encode(String text) {
        return parse.UrlParser.encode(text);
    }
}

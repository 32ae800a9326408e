package parser;

/** The first URL in a text: parse.UrlParser under the names these callers use. */
public final class UrlParser {
    private UrlParser() {
    }

    public static String parse(String text) {
        return parse.UrlParser.parse(text);
    }

    public static String normalize(String text) {
        return parse.UrlParser.parse(text);
    }
}

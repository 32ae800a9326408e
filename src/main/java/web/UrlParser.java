package web;

/** The first URL in a text: parse.UrlParser under the name these callers use. */
public final class UrlParser {
    private UrlParser() {
    }

    public static String parse(String text) {
        return parse.UrlParser.parse(text);
    }
}

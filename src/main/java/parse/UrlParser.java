package parse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Links in text: the first http(s) URL of a text (a share text, or a fragment of a JSON reply, so
 * it ends at a quote, a space or a bracket), "" when there is none; and URL-encoding.
 */
public final class UrlParser {
    /**
     * Ends at whitespace, quotes, angle brackets, a backslash, or square or curly brackets.
     */
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>\\\\\\[\\]{}]+");

    private UrlParser() {
    }

    public static String parse(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    public static String encode(String text) {
        try {
            // UTF-8 is always present, so the catch never runs. Spaces become "+".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

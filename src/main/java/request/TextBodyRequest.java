package request;

import okhttp3.MediaType;

/** The parts of a request with a text body, as a screen gathers them before sending. */
public class TextBodyRequest extends http.HttpRequest {
    public String bodyPlain;
    /**
     * Holds the body's media type; the text itself is bodyPlain.
     */
    public MediaType requestBody;
}

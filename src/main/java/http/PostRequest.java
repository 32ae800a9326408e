package http;

/** The app's one HTTP request, sent as a POST. */
public class PostRequest extends HttpRequest {
    public PostRequest() {
        // Every instance starts as a POST; the field stays writable afterwards.
        method = "POST";
    }
}

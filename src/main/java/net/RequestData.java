package net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * A request with a text body of the given media type; with no method named it is a POST, as a
 * request with a body is.
 */
public class RequestData extends http.HttpRequest {
    public RequestData(String url, String method, Map<String, String> headers, String body, MediaType type) {
        this.url = url;
        this.method = method;
        // A copy, so adding Content-Type leaves the caller's map unchanged. A null map throws.
        this.headers = new HashMap<>(headers);
        this.body = body;
        // With a null type, any Content-Type already in headers stays as given.
        if (type != null) {
            this.headers.put("Content-Type", type.toString());
        }
    }
}

package app.http;

/** The app's one HTTP request (http.HttpRequest) under the name these callers use. */
public class HttpRequest extends http.HttpRequest {
}

package http;

/** The app's one HTTP request (http.HttpRequest) under the name these callers use. */
public class ParamRequest extends http.HttpRequest {
}

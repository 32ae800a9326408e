/*
 * Collects the parts of one HTTP request through chained setters and turns them into an OkHttp
 * Request sent by a shared client. toRequest chooses between GET and POST. A GET carries params as
 * query parameters. A POST sends a multipart form when files are present, otherwise the text body,
 * otherwise params as a url-encoded form. Each call-named method builds a new Task from the
 * current fields, so changes made afterwards do not reach a Task already built.
 */
package http;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's one HTTP request: url, headers, params (query string on a GET; form fields on a POST),
 * an optional text body and files (a multipart POST). Every "make the call" name returns the same
 * Task, whose enqueue and execute both run it asynchronously on OkHttp.
 */
public class HttpRequest {
    /**
     * One client is shared by every request, so its connection and thread pools are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String url;
    public String method;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    public String body;
    public List<FilePart> files = new ArrayList<>();

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public HttpRequest param(String name, String value) {
        return addParam(name, value);
    }

    public Task newCall() {
        return new Task(toRequest());
    }

    public Task build() {
        return newCall();
    }

    public Task execute() {
        return newCall();
    }

    public Task call() {
        return newCall();
    }

    public Task client() {
        return newCall();
    }

    public Task request() {
        return newCall();
    }

    /** A POST when a method, a body or files say so, else a GET. */
    Request toRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Any one of the three makes it a POST, so setting a body or adding a file is enough
        // without naming the method.
        boolean post = "POST".equalsIgnoreCase(method) || body != null || !files.isEmpty();
        if (!post) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(query.build()).get().build();
        }
        return builder.url(url).post(requestBody()).build();
    }

    private RequestBody requestBody() {
        // Files take precedence: when any are present the text body is not sent, and params become
        // form-data parts beside them.
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (FilePart part : files) {
                // The content type is guessed from the file name, for instance image/png for
                // "a.png"; a name it cannot place falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.file.getName());
                multipart.addFormDataPart(part.name, part.file.getName(),
                        RequestBody.create(part.file, MediaType.parse(type == null ? "application/octet-stream" : type)));
            }
            return multipart.build();
        }
        if (body != null) {
            // A Content-Type header, when present, also sets the body's media type; without one
            // the body is sent as plain UTF-8 text.
            String type = headers.containsKey("Content-Type") ? headers.get("Content-Type") : "text/plain; charset=utf-8";
            return RequestBody.create(body, MediaType.parse(type));
        }
        // With neither files nor a body the POST sends params as a form, which is empty when no
        // params were added.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return form.build();
    }

    /** A file sent as a multipart form field. */
    public static class FilePart {
        public final String name;
        public final File file;

        public FilePart(String name, File file) {
            this.name = name;
            this.file = file;
        }
    }

    /** One prepared call; enqueue and execute both run it in the background. */
    public static class Task {
        private final Request request;

        Task(Request request) {
            this.request = request;
        }

        public void enqueue(Callback callback) {
            CLIENT.newCall(request).enqueue(callback);
        }

        /**
         * execute does not block; like enqueue it queues the call, so the callback runs on
         * OkHttp's thread.
         */
        public void execute(Callback callback) {
            enqueue(callback);
        }
    }
}

package net;

import okhttp3.Callback;

/** Sends a prepared request; the callback hears of it on the main thread when it is an Extractor. */
public class HttpClient {
    private final RequestData data;

    public HttpClient(RequestData data) {
        this.data = data;
    }

    public void execute(Callback callback) {
        // enqueue returns at once; the call runs on OkHttp's threads.
        data.newCall().enqueue(callback);
    }
}

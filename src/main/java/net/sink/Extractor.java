package net.sink;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that turns a response into a result with extract() on the network thread and
 * delivers it on the main thread: onResponse (default onSuccess) with the result, or onFailure
 * (default onError, then onFail, then type) with the exception. A response whose code is not 2xx
 * is a failure.
 */
public abstract class Extractor implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract Object extract(Response response, int position) throws IOException;

    @Override
    public final void onResponse(Call call, Response response) {
        // try-with-resources closes the response after extract, even when extract throws.
        try (Response closing = response) {
            // Thrown inside the try, so a non-2xx reply takes the same path as an extract error.
            if (!closing.isSuccessful()) {
                throw new IOException("HTTP " + closing.code() + " " + call.request().url());
            }
            // Runs on the network thread; position is always 0 here.
            Object result = extract(closing, 0);
            // The result is built before the response closes; only delivery waits for the main
            // thread.
            MAIN.post(() -> onResponse(result));
        } catch (Exception e) {
            MAIN.post(() -> onFailure(e));
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Network failures reach the main thread too.
        MAIN.post(() -> onFailure(e));
    }

    public void onResponse(Object result) {
        onSuccess(result);
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Exception e) {
        onError(e);
    }

    public void onError(Exception e) {
        onFail(e);
    }

    public void onFail(Exception e) {
        type(e);
    }

    public void type(Exception e) {
    }
}

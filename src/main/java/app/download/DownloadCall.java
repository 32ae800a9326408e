/*
 * Declares the operations of a download call: opening a sink sized for a request and a source for
 * a response, writing the request, obtaining a response builder, and finishing, cancelling or
 * releasing the call; the nested Exchange reports completion, failure or cancellation.
 */
package app.download;

import java.io.IOException;

import app.call.Call;
import app.okio.PaddingInsetsListener;
import app.okio.Source;
import app.tls.DispatchCallback;
import app.tls.PinyinComparator;
import app.tls.Request;
import app.tls.Response;

public interface DownloadCall {

    PinyinComparator getBody();

    Exchange openExchange();

    PaddingInsetsListener openSink(Request request, long length);

    Source openSource(Response response);

    Response.Builder openSession(boolean flag) throws IOException;

    void writeRequest(Request request) throws IOException;

    void finish();

    void cancel();

    void release();

    long sourceLength(Response response);

    interface Exchange {

        DispatchCallback getSink();

        void onFailure(Call call, IOException e);

        void complete();

        void cancel();

    }
}

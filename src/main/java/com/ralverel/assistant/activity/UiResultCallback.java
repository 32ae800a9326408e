/*
 * Takes a parsed short-video result and, together with the original URL, passes it to a
 * ParseVideoTask on the UI thread of the outer screen's activity. Failures are ignored.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.callbacks.ParseVideoTask;
import app.util.BodyReader;

public final class UiResultCallback extends BodyReader {
    public final ShortVideoActivity$4 outer;
    public final String url;

    public UiResultCallback(final ShortVideoActivity$4 outer, final String url) {
        super(1);
        this.outer = outer;
        this.url = url;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess(Object result) {
        // The cast throws a ClassCastException if the result is anything other than a String
        // array.
        String[] priUpdate = (String[]) result;
        ((Activity) this.outer.this$0.context).runOnUiThread(new ParseVideoTask(this, priUpdate, this.url, 1));
    }

    @Override
    public final void onFail(final Exception ex) {
    }
}

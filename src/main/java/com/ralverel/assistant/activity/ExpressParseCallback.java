/*
 * Receives the result of an expression request and posts it to the UI thread. There, a
 * VideoParseRunnable receives this callback, the result array and the original expression.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.util.BodyReader;

public final class ExpressParseCallback extends BodyReader {
    public final ExpressGetReader owner;
    public final String expression;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onSuccess(Object response) {
        // The response must be a String array. The runnable runs on the owner activity's UI
        // thread, so that context has to be an Activity.
        String[] results = (String[]) response;
        ((Activity) this.owner.activity.context).runOnUiThread(new VideoParseRunnable(this, results, this.expression));
    }

    @Override
    public final void onFailure(Exception e) {
    }

    public ExpressParseCallback(ExpressGetReader owner, String expression) {
        super(1);
        this.owner = owner;
        this.expression = expression;
    }
}

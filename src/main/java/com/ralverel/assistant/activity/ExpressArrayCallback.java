/*
 * Receives a String array result and hands it, together with the stored path, to an
 * ExpressParseRunnable run on the UI thread.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.util.BodyReader;

public final class ExpressArrayCallback extends BodyReader {
    public final String path;
    public final ExpressPostReader owner;

    public ExpressArrayCallback(ExpressPostReader owner, String path) {
        super(1);
        this.owner = owner;
        this.path = path;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess(Object obj) {
        // The owner's activity context must be an Activity, because runOnUiThread is reached
        // through a cast that throws otherwise.
        String[] links = (String[]) obj;
        ((Activity) this.owner.activity.context).runOnUiThread(new ExpressParseRunnable(this, links, this.path));
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}

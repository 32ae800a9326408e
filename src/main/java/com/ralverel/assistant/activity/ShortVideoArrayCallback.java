/*
 * Passes a String array result, the stored tag and code 2 to a ShortVideoUiTask run on the UI
 * thread.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.util.BodyReader;
import ui.ShortVideoUiTask;

public final class ShortVideoArrayCallback extends BodyReader {
    public final ShortVideoActivity$2 owner;
    public final String tag;

    public ShortVideoArrayCallback(ShortVideoActivity$2 owner, String tag) {
        super(1);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onSuccess(Object result) {
        // The outer screen's context is cast to Activity to reach runOnUiThread, so it must be
        // one.
        String[] urlArr = (String[]) result;
        ((Activity) owner.outer.context).runOnUiThread(new ShortVideoUiTask(this, urlArr, this.tag, 2));
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}

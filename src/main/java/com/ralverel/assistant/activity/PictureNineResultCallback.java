package com.ralverel.assistant.activity;

import util.ResultHolder;

/** The nine-grid job's callback: the screen its end is shown on (MultiCallbackHandler, ActivityClickCallback). */
public class PictureNineResultCallback implements ResultHolder.Callback {
    public final PictureNineActivity activity;

    public PictureNineResultCallback(PictureNineActivity activity) {
        this.activity = activity;
    }
}

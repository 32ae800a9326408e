package com.ralverel.assistant.activity;

import util.ResultHolder;

/** The nine-grid job's callback: the screen its end is shown on (MultiCallbackHandler, ActivityClickCallback). */
public class PictureNineResultCallback implements ResultHolder.Callback {
    public final PictureNineActivity this$0;

    public PictureNineResultCallback(PictureNineActivity this$0) {
        this.this$0 = this$0;
    }
}

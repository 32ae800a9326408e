package com.ralverel.assistant.activity;

import util.NineGridCutJob;

/** The nine-grid job's callback: the screen its end is shown on (MultiCallbackHandler, ActivityClickCallback). */
public class PictureNineActivity$1 implements NineGridCutJob.Callback {
    public final PictureNineActivity this$0;

    public PictureNineActivity$1(PictureNineActivity this$0) {
        this.this$0 = this$0;
    }
}

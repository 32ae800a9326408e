package com.ralverel.assistant.activity;

import util.NineGridCutJob;

/** The nine-grid job's callback: the screen its end is shown on (MultiCallbackHandler, ActivityClickCallback). */
public class PictureNineResultCallback implements NineGridCutJob.Callback {
    public final PictureNineActivity activity;

    /**
     * Only the activity is kept; the end handlers reach the screen through it.
     */
    public PictureNineResultCallback(PictureNineActivity activity) {
        this.activity = activity;
    }
}

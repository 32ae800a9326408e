/*
 * Routes a dialog button click to a static handler chosen by the index given at construction.
 * Index 0 goes to AtlasParseActivity, and any other value goes to VideoParseBrowserActivity, with
 * the stored activity cast to that type.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import com.ralverel.assistant.base.BaseActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final BaseActivity activity;

    public ActivityDialogClickListener(BaseActivity activity, int index) {

        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored activity must be the subtype that matches the index, or the cast throws
        // ClassCastException when the button is clicked.
        switch (index) {
            default:
                VideoParseBrowserActivity.onDialogClick((VideoParseBrowserActivity) activity, dialog, which);
                break;
            case 0:
                AtlasParseActivity.onDialogClick((AtlasParseActivity) activity, dialog, which);
                break;
        }

    }
}

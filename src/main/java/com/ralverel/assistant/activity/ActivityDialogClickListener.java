package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import com.ralverel.assistant.base.BaseActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final BaseActivity activity;

    /**
     * The index picks which activity's dialog handler runs, and the activity must match that
     * choice.
     */
    public ActivityDialogClickListener(BaseActivity _activity, int _index) {

        index = _index;
        activity = _activity;

    }

    @Override
    public final void onClick(DialogInterface _param1, int _param2) {
        // Index 0 goes to AtlasParseActivity, and any other index goes to
        // VideoParseBrowserActivity. A mismatched activity fails the cast.
        switch (index) {
            default:
                VideoParseBrowserActivity.onDialogClick((VideoParseBrowserActivity) activity, _param1, _param2);
                break;
            case 0:
                AtlasParseActivity.onDialogClick((AtlasParseActivity) activity, _param1, _param2);
                break;
        }

    }
}

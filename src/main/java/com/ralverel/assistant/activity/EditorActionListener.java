package com.ralverel.assistant.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralverel.assistant.base.BaseActivity;

/**
 * Type 0 goes to AbbreviationActivity, 1 to RubbishActivity, anything else to
 * WallpaperSearchActivity; baseActivity must match.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    // Selects which activity handles the editor action.
    public final int type;

    public final BaseActivity baseActivity;

    public EditorActionListener(BaseActivity abbreviationActivity, int i) {
        this.type = i;
        this.baseActivity = abbreviationActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (type) {
            case 0:
                // The returned boolean tells TextView whether the action was consumed.
                return AbbreviationActivity.handleEditorAction((AbbreviationActivity) baseActivity, textView, i, keyEvent);
            case 1:
                return RubbishActivity.handleEditorAction((RubbishActivity) baseActivity, textView, i, keyEvent);
            default:
                return WallpaperSearchActivity.handleEditorAction((WallpaperSearchActivity) baseActivity, textView, i, keyEvent);
        }
    }
}

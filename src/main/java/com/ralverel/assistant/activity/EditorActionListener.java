package com.ralverel.assistant.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralverel.assistant.base.BaseActivity;

/**
 * Any type goes to WallpaperSearchActivity (the cases of 拼音缩写查询 and 垃圾分类查询, screens
 * without code, are gone); baseActivity must match.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    // Selects which activity handles the editor action.
    public final int type;

    public final BaseActivity baseActivity;

    public EditorActionListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.baseActivity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The returned boolean tells TextView whether the action was consumed.
        switch (type) {
            default:
                return WallpaperSearchActivity.handleEditorAction((WallpaperSearchActivity) baseActivity, textView, actionId, keyEvent);
        }
    }
}

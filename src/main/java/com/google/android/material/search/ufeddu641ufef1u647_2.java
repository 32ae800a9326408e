package com.google.android.material.search;

import android.content.Intent;
import android.view.View;

import com.ralverel.assistant.activity.DownloadActivity;
import com.ralverel.assistant.activity.StickerSearchActivity;
import com.ralverel.assistant.activity.StickerSearchActivity$2;

/**
 * The app's outlined "前往" snackbar action: opens 下载管理 from the screen of the captured reader
 * (kind 9: StickerSearchActivity$2).
 */
public final class ufeddu641ufef1u647_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ufeddu641ufef1u647_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        StickerSearchActivity activity = ((StickerSearchActivity$2) target).this$0;
        activity.startActivity(new Intent(activity.context, DownloadActivity.class));
    }
}

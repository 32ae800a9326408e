package com.google.android.material.search;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralverel.assistant.activity.DownloadActivity;

/**
 * The app's outlined helper: a snackbar's 前往 action, which opens 下载管理; kind 16 is a dialog
 * button that only closes its dialog.
 */
public final class ufeafu643u639u636_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ufeafu643u639u636_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 16) {
            ((Dialog) owner).dismiss();
            return;
        }
        view.getContext().startActivity(new Intent(view.getContext(), DownloadActivity.class));
    }
}

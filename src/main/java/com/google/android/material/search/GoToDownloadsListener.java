package com.google.android.material.search;

import android.content.Intent;
import android.view.View;

import com.ralverel.assistant.activity.DownloadActivity;

/** The app's outlined helper: a snackbar's 前往 action, which opens 下载管理. */
public final class GoToDownloadsListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public GoToDownloadsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), DownloadActivity.class));
    }
}

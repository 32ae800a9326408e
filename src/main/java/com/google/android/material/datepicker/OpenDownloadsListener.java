package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.ralverel.assistant.activity.DownloadActivity;

/** The app's outlined helper: a snackbar's 前往 action, which opens 下载管理. */
public final class OpenDownloadsListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public OpenDownloadsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), DownloadActivity.class));
    }
}

/*
 * Click handler that routes on type: 0 opens DownloadActivity from the avatar details screen, 1
 * forwards to ExpressActivity, 7 forwards to SniffAudioFragment, and any other type dismisses a
 * dialog. The target's class must match the type, since each branch casts it.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.fragment.SniffAudioFragment;

public final class NavigationClickListener implements View.OnClickListener {

    // Selects which of the merged click actions this listener runs.
    public final int type;

    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AvatarDetailsSetReader setReader = (AvatarDetailsSetReader) target;
                AvatarDetailsActivity avatarDetailsActivity = setReader.activity;
                avatarDetailsActivity.startActivity(new Intent(avatarDetailsActivity.context, DownloadActivity.class));
                return;
            case 1:
                ExpressActivity.onActionClick((ExpressActivity) target, view);
                return;
            case 7:
                SniffAudioFragment.onActionClick((SniffAudioFragment) target, view);
                return;
            // Any unmatched type treats the target as an AlertDialog, so passing some other object
            // with such a type throws ClassCastException.
            default:
                ((AlertDialog) target).dismiss();
        }
    }
}

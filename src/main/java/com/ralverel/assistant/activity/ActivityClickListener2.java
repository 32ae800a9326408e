package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

/**
 * One listener class for many screens; type picks the handler, and target must be the type its
 * branch casts to.
 */
public final class ActivityClickListener2 implements View.OnClickListener {

    // Selects which of the merged click actions this listener runs.
    public final int type;

    public final Object target;

    public ActivityClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 7:
                MusicSearchActivity.onActionClick((MusicSearchActivity) this.target, view);
                return;
        }
    }
}

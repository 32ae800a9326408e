package handler;

import android.view.View;

import com.ralverel.assistant.activity.SgameInfoActivity;

/** The app's toolbar back handler in the (kind, owner) shape; kind 10: the hero picture screen. */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // kind is ignored. The owner must be a SgameInfoActivity, or the cast throws.
        SgameInfoActivity.onNavigationClick((SgameInfoActivity) owner, view);
    }
}

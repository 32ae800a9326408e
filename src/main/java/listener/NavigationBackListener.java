package listener;

import android.view.View;

import com.ralverel.assistant.activity.SgameQueryActivity;

/** The app's toolbar back handler in the (kind, owner) shape; kind 13: the lowest-power query. */
public final class NavigationBackListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationBackListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // kind is not read; owner must be a SgameQueryActivity or the cast throws.
        SgameQueryActivity.onNavigationClick((SgameQueryActivity) owner, view);
    }
}

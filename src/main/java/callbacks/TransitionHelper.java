package callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/** Animates the next layout change under a view group. */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void beginTransition(View root) {
        TransitionManager.beginDelayedTransition((ViewGroup) root, new AutoTransition());
    }
}

package ui;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/** Animates the next layout change under a view group. */
public final class LayoutAnimations {
    private LayoutAnimations() {
    }

    public static void animate(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}

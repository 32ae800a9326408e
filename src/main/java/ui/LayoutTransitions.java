/*
 * Starts an AutoTransition on the container so its next layout change animates; the view must be a
 * ViewGroup or the cast throws.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/** Animates the next layout change of a container. */
public final class LayoutTransitions {
    private LayoutTransitions() {
    }

    public static void begin(View container) {
        TransitionManager.beginDelayedTransition((ViewGroup) container, new AutoTransition());
    }
}

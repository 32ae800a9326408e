package ui;

import android.view.View;

/** LayoutTransitions.begin under the name these callers use. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void prepareLayout(View container) {
        LayoutTransitions.begin(container);
    }
}

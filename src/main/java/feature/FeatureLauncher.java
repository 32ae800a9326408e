package feature;

import android.content.Context;
import android.view.View;

import app.tools.ToolLauncher;

/** The tool launcher under the name the tool chips use. */
public final class FeatureLauncher {
    private FeatureLauncher() {
    }

    public static void launch(Context context, String title, View view) {
        ToolLauncher.open(context, title, view);
    }
}

package app.theme;

import android.content.Context;

/** theme.ThemeUtil under the name the colour picker calls. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static int getThemeColor(Context context, int attr, int defaultColor) {
        return theme.ThemeUtil.getThemeColor(context, attr, defaultColor);
    }
}

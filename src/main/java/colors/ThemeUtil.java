package colors;

import android.content.Context;

/** A theme colour (theme.ThemeUtil holds the body) under the name these callers use. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static int getColor(Context context, int attr, int defaultColor) {
        return theme.ThemeUtil.getThemeColor(context, attr, defaultColor);
    }
}

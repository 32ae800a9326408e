package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** A colour of the current theme, or a colour resource where the theme lacks the attribute. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static int getThemeColor(Context context, @AttrRes int attr, @ColorRes int defaultColor) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a colour resource yields resourceId, while a literal colour
        // yields only data.
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        // Used only when the theme does not define attr.
        return ContextCompat.getColor(context, defaultColor);
    }
}

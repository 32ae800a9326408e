package com.ralverel.assistant.base;

import android.content.Context;

import app.util.AppUtils;

/** dp to px for the widgets; the body is AppUtils.dpToPx. */
public final class DimensionUtil {
    private DimensionUtil() {
    }

    /**
     * The result depends on the display density of the given context.
     */
    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}

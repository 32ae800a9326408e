// Compile placeholder (pending/README.md): stands in for PictureNineActivity until that branch lands.
package com.ralverel.assistant.activity;

public class PictureNineActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;

    public static util.ResultHolder getResultHolder(PictureNineActivity activity) {
        return null;
    }

    public static java.util.List getImageViews(PictureNineActivity activity) {
        return null;
    }

    public static java.util.List getBitmaps(PictureNineActivity activity) {
        return null;
    }

    public static void setBitmaps(PictureNineActivity activity, java.util.List bitmaps) {
    }

    public static java.util.List getResultViews(PictureNineActivity activity) {
        return null;
    }
}

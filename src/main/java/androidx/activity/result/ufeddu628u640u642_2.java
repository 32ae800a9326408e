package androidx.activity.result;

import android.widget.TextView;

import java.util.Map;

/** The app's outlined helper: shows a map entry as text. */
public final class ufeddu628u640u642_2 {
    private ufeddu628u640u642_2() {
    }

    public static void ﺙلﺩج(Map<String, ?> map, String key, TextView textView) {
        textView.setText(String.valueOf(map.get(key)));
    }
}

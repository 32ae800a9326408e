package androidx.activity.result;

import android.widget.TextView;

import java.util.Map;

/** The app's outlined helper: shows a map entry as text. */
public final class MapText {
    private MapText() {
    }

    /**
     * A missing key or a null value shows the text "null", because String.valueOf turns null into
     * that word.
     */
    public static void show(Map<String, ?> map, String key, TextView textView) {
        textView.setText(String.valueOf(map.get(key)));
    }
}

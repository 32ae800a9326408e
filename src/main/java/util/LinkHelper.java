/*
 * Rewrites a TextView's text so each link, whether already a URLSpan or found by Linkify as a web
 * address, opens BrowserActivity with the address as the url extra.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralverel.assistant.BrowserActivity;

/** Makes the links of a text open in the app's browser screen instead of another app. */
public final class LinkHelper {
    public static LinkHelper instance;
    private final Activity activity;

    public LinkHelper(Activity activity) {
        this.activity = activity;
    }

    /** Marks bare web addresses as links too, then routes every link to BrowserActivity. */
    public void handleLinks(TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        // Linkify runs only on text without URLSpans, because addLinks clears existing URLSpans
        // first and would drop links the text already carries.
        if (text.getSpans(0, text.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(text, Linkify.WEB_URLS);
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // The address and range are read before the span is removed, then reused for a
            // ClickableSpan over the same characters.
            String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    activity.startActivity(new Intent(activity, BrowserActivity.class).putExtra("url", url));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The swap works on a copy, so setting it back is what makes the new spans take effect.
        textView.setText(text);
    }
}

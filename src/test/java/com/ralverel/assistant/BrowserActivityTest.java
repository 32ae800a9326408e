/*
 * Finds the first FirstActivity.hotTools entry whose type is "网址", taps the row at that index in
 * the main screen's hot_rv list and checks the URL that the started BrowserActivity loads into its
 * web view. The test relies on the index in hotTools being the same as the adapter position in
 * hot_rv.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest extends AppTestSupport {

    @Test
    public void aHotToolOfTypeWebsiteOpensItsUrlInTheBrowser() {
        MainActivity main = startApp();
        RecyclerView hot = main.findViewById(R.id.hot_rv);
        int web = 0;
        // The scan starts at index 0. If no entry has that type, List.get throws
        // IndexOutOfBoundsException and the test fails here.
        while (!"网址".equals(com.ralverel.assistant.activity.FirstActivity.hotTools.get(web).get("type"))) {
            web++;
        }
        hot.scrollToPosition(web);
        // The scroll only takes effect after a layout pass, so the looper is idled first. Without
        // that, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        hot.findViewHolderForAdapterPosition(web).itemView.performClick();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("https://files.stub.example/page/index.html", shadowOf(browser.getBinding().webView).getLastLoadedUrl());
    }
}

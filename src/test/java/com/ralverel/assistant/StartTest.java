package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void launcherOpensMainScreenWithBothPagesAndPoemSubtitle() throws Exception {
        MainActivity main = startApp();
        // The config fetched at start has been read into FirstActivity.config.
        assertEquals("1.0.5", FirstActivity.config.get("最新版本"));
        assertEquals(2, main.getBinding().viewPager.getAdapter().getItemCount());
        List<String> poems = Files.readAllLines(Path.of(System.getProperty("stubs.data"), "poems.txt"));
        // The subtitle is set after a background fetch. It must be one of the lines of poems.txt.
        waitFor(() -> main.getBinding().ctl.getSubtitle() != null);
        assertTrue(String.valueOf(main.getBinding().ctl.getSubtitle()), poems.contains(String.valueOf(main.getBinding().ctl.getSubtitle())));
        RecyclerView hot = main.findViewById(R.id.hot_rv);
        // The hot list shows one row per entry in FirstActivity.hotTools.
        assertEquals(FirstActivity.hotTools.size(), hot.getAdapter().getItemCount());
    }
}

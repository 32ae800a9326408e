/*
 * Opens the daily news screen and checks what it shows against news.txt in the directory named by
 * the stubs.data system property. The date line is computed for today in Asia/Shanghai. The news
 * text is split on blank lines into numbered items, each of which must be a line of that file.
 * Menu item 0 then saves the day's image, whose URL holds today's date. The offline case checks
 * that the same action shows no snackbar.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.ralverel.assistant.activity.NewsActivity;
import com.ralverel.assistant.databinding.ActivityNewsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends AppTestSupport {

    @Test
    public void titleShowsTheDaysNewsFromTheStandInAndSaveDownloadsItsImage() throws Exception {
        grantStorage();
        NewsActivity activity = openTool("每日早报", NewsActivity.class);
        ActivityNewsBinding b = activity.getBinding();
        waitFor(() -> b.news.getText().length() > 0);
        // Today is taken in Asia/Shanghai, so near midnight it can differ from the machine's local
        // date.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        // With Locale.CHINA, EEEE gives the full weekday name, after an unpadded year, month and
        // day.
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年M月d日 EEEE", Locale.CHINA)), b.date.getText().toString());
        List<String> heads = Files.readAllLines(Path.of(System.getProperty("stubs.data"), "news.txt"));
        String[] lines = b.news.getText().toString().split("\n\n");
        // Twelve items are expected, separated by blank lines.
        assertEquals(12, lines.length);
        for (int i = 0; i < lines.length; i++) {
            // Each item must start with its 1-based number and "、". Once that number and one
            // trailing "；" are stripped, the rest must be a line of news.txt.
            assertTrue(lines[i], lines[i].startsWith((i + 1) + "、") && heads.contains(lines[i].replaceAll("^\\d+、|；$", "")));
        }
        assertTrue(b.weiyu.getText().toString().startsWith("【微语】"));

        // Checking button2 swaps the panels: linear1 hides and linear2 shows.
        b.toggle.check(R.id.button2);
        assertEquals(View.GONE, b.linear1.getVisibility());
        assertEquals(View.VISIBLE, b.linear2.getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(0));
        // BASIC_ISO_DATE puts today into the image name as eight digits, yyyyMMdd.
        String image = "https://img.stub.example/hot/news-" + today.format(DateTimeFormatter.BASIC_ISO_DATE) + ".png";
        File saved = saved(activity, image);
        // The saved name must be "Image-", then four digits, five "-dd" groups, "-" and three
        // digits, all in the app's picture folder, and the file must not be empty.
        assertTrue(saved.getPath(), saved.getPath().matches(".*/实用工具箱/图片/Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png") && saved.length() > 0);
    }

    @Test
    public void offlineTheSaveActionQueuesNothing() {
        grantStorage();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is set before the screen opens, so the app sees no connection from
        // the start.
        shadowOf(network).setActiveNetworkInfo(null);
        NewsActivity activity = openTool("每日早报", NewsActivity.class);
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        // No snackbar text view means the save action showed no snackbar.
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }
}

/*
 * Checks the daily-picture tool. It opens the tool, lets the main looper run for two seconds and
 * waits until the list has an adapter and refreshing has stopped, then expects seven rows. The
 * first row's url is compared with the first entry of the same service's answer, fetched directly
 * with OkHttp and parsed with Gson, so the test needs network access. Tapping the first row opens
 * a dialog whose neutral button copies that url to the clipboard and closes the dialog.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ralverel.assistant.activity.PictureBingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class PictureBingTest extends AppTestSupport {

    /**
     * Reads the screen's private listmap field by reflection; each row is a map keyed by strings
     * such as url.
     */
    static List<HashMap<String, Object>> items(PictureBingActivity screen) {
        return ReflectionHelpers.getField(screen, "listmap");
    }

    @Test
    public void lastSevenDaysAsTheServerAnswersThemAndDialogCopiesTheAddress() throws Exception {
        PictureBingActivity screen = openTool("Bing每日一图", PictureBingActivity.class);
        // Two seconds of looper time let the request and any delayed callbacks on the main thread
        // run before the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> screen.binding.rv.getAdapter() != null && !screen.binding.srl.isRefreshing());
        assertEquals(7, screen.binding.rv.getAdapter().getItemCount());
        String answer;
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url("https://api.oioweb.cn/api/bing").build()).execute()) {
            answer = served.body().string();
        }
        // The answer is a JSON object whose result member is a list of objects, and only the url
        // of the first object is used.
        List<Map<String, Object>> result = (List<Map<String, Object>>) new Gson().fromJson(answer, Map.class).get("result");
        String url = String.valueOf(items(screen).get(0).get("url"));
        assertEquals(result.get(0).get("url"), url);

        tapRow(screen.binding.rv, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }
}

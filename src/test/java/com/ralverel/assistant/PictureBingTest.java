package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.PictureBingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import app.tools.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class PictureBingTest extends AppTestSupport {

    static PictureBingActivity open() {
        MainActivity main = startApp();
        ToolLauncher.open(main, "Bing每日一图", main.getBinding().toolbar);
        PictureBingActivity screen = Robolectric.buildActivity(PictureBingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    static List<HashMap<String, Object>> items(PictureBingActivity screen) {
        return ReflectionHelpers.getField(screen, "listmap");
    }

    @Test
    public void lastSevenDaysNewestFirstAndDialogCopiesTheAddress() throws Exception {
        PictureBingActivity screen = open();
        waitFor(() -> screen.binding.rv.getAdapter() != null && !screen.binding.srl.isRefreshing());
        assertEquals(7, screen.binding.rv.getAdapter().getItemCount());
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String url = String.valueOf(items(screen).get(0).get("url"));
        List<String> images = Files.readAllLines(Path.of(System.getProperty("stubs.data"), "bing.txt"));
        images.removeIf(line -> line.startsWith("#"));
        String name = images.get((int) Math.floorMod(LocalDate.now().toEpochDay(), (long) images.size())).split("\\|")[0];
        assertEquals("https://img.stub.example/pic/bing-" + today + "-" + name + ".png", url);

        screen.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refreshWithoutNetworkStillStopsTheSpinner() {
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        PictureBingActivity screen = open();
        assertFalse(screen.binding.srl.isRefreshing());
        assertTrue(items(screen).isEmpty());
    }
}

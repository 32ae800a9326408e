/*
 * Checks the share-link parser, whose helper parse pastes the text, taps the fab and confirms the
 * work type in the choice dialog. A video work must list three links with their types and sizes,
 * read from the screen's private listmap. An image-set work swaps in an AtlasParseAdapter, and a
 * tap on a picture opens a dialog that copies its address and then saves the picture. A link
 * without a photoId must fail with a toast and leave the list empty.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.adapter.AtlasParseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTestTest extends AppTestSupport {

    /** Pastes the share text, taps the fab and confirms the work type (0 video, 1 image set). */
    static void parse(ShortVideoTestActivity screen, String text, int type) {
        screen.binding.textInputEditText.setText(text);
        screen.binding.fab.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().setItemChecked(type, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void videoWorkListsItsLinksAndImageSetItsPictures() {
        // Storage permission is needed because the image-set dialog saves the picture.
        grantStorage();
        ShortVideoTestActivity screen = openTool("快手作品解析", ShortVideoTestActivity.class);

        parse(screen, "看看这个作品 https://m.gifshow.com/fw/photo/3xvideo7fq2?photoId=3xvideo7fq2&cc=share_copylink 复制打开", 0);
        waitFor(() -> screen.adapter.getItemCount() == 3);
        List<String> rows = new ArrayList<>();
        // Each row is a map keyed by 链接, 类型 and 大小, and the rows are sorted so the check does not
        // depend on their order of arrival.
        for (HashMap<String, Object> row : ReflectionHelpers.<List<HashMap<String, Object>>>getField(screen, "listmap")) {
            rows.add(row.get("链接") + " " + row.get("类型") + " " + row.get("大小"));
        }
        rows.sort(null);
        assertEquals(List.of(
                "https://files.stub.example/gifshow/3xvideo7fq2/cover.jpg image/jpeg 65536",
                "https://files.stub.example/gifshow/3xvideo7fq2/main.mp4 video/mp4 65536",
                "https://files.stub.example/gifshow/3xvideo7fq2/sound.mp3 audio/mpeg 65536"), rows);

        parse(screen, "https://m.gifshow.com/fw/photo/3xatlas9kd4?photoId=3xatlas9kd4&cc=share", 1);
        // The image-set reply replaces the list's adapter, so the wait is on the adapter's class
        // rather than on a count.
        waitFor(() -> screen.binding.rv.getAdapter() instanceof AtlasParseAdapter);
        assertEquals(3, screen.binding.rv.getAdapter().getItemCount());
        // Measuring and laying out the list by hand creates the view holders, so position 1 can be
        // tapped.
        screen.binding.rv.measure(0, 0);
        screen.binding.rv.layout(0, 0, 1080, 1920);
        screen.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String picture = "https://img.stub.example/pic/ks-3xatlas9kd4-2.png";
        // Position 1 is the second picture, and the dialog's message is its address, ending in
        // -2.png.
        assertEquals(picture, message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(picture, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the negative button the picture must be recorded as saved under its address.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        saved(screen, picture);
    }

    @Test
    public void linkWithoutPhotoIdFails() {
        ShortVideoTestActivity screen = openTool("快手作品解析", ShortVideoTestActivity.class);
        parse(screen, "https://v.kuaishou.com/2Hq8Lx", 0);
        waitFor(() -> "解析失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the video adapter with no rows.
        assertEquals(0, screen.adapter.getItemCount());
    }
}

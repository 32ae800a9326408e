/*
 * Exercises four picture tools with generated PNG files that are fed back through a shadowed
 * system picker. The url tool uploads a picture and must show an address that serves the same
 * bytes. The colour tool reads the pixel under a dragged crosshair and shows its value. The
 * watermark tool paints text over the picture and saves it, and the nine-grid tool cuts a picture
 * into nine saved pieces. The helpers png, text and pick build the inputs and answer the picker,
 * and shown reads back the bitmap an ImageView displays.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralverel.assistant.activity.PictureColorActivity;
import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.activity.PictureUrlActivity;
import com.ralverel.assistant.activity.PictureWaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;

import app.util.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest extends AppTestSupport {

    /** A PNG whose top half is one colour and bottom half another. */
    static File png(Activity screen, int w, int h, int top, int bottom) throws Exception {
        // The whole bitmap is first filled with the bottom colour, and rows 0 to h/2 - 1 are then
        // overwritten, so a 40-pixel-high picture has rows 0 to 19 in the top colour and rows 20
        // to 39 in the bottom colour.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(bottom);
        for (int y = 0; y < h / 2; y++) {
            for (int x = 0; x < w; x++) {
                bitmap.setPixel(x, y, top);
            }
        }
        // The file goes in the activity's cache directory, where the screen can open it through a
        // file Uri.
        File file = File.createTempFile("pick", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the pick button and answers the system picker with the file. */
    static void pick(Activity screen, View button, File file) {
        button.performClick();
        // The button must have started a GET_CONTENT request for a result, and that same request
        // is answered with RESULT_OK and the file's Uri.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A file whose text is no picture. */
    static File text(Activity screen) throws Exception {
        File file = File.createTempFile("pick", ".txt", screen.getCacheDir());
        Files.writeString(file.toPath(), "no picture");
        return file;
    }

    static Bitmap shown(ImageView view) {
        // Gives null when nothing is shown; otherwise the drawable is assumed to be a
        // BitmapDrawable and its bitmap is returned.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void uploadShowsTheUrlThePictureIsServedAt() throws Exception {
        PictureUrlActivity screen = openTool("图片转链接", PictureUrlActivity.class);
        // Uploading before a picture is picked only shows the please-pick toast.
        screen.binding.button2.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        File file = png(screen, 40, 40, Color.RED, Color.BLUE);
        pick(screen, screen.binding.button1, file);
        assertEquals(file.getPath(), screen.binding.path.getText().toString());
        screen.binding.button2.performClick();
        waitFor(() -> screen.binding.textview.length() > 0);
        String url = screen.binding.textview.getText().toString();
        // Fetching the shown address must return exactly the bytes of the uploaded file, so this
        // test needs network access.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), served.body().bytes());
        }
        screen.binding.copy.performClick();
        assertEquals(url, AppUtils.getClipboardText(screen));
    }

    /** Drags the crosshair onto pixel (x, y) of the picture, as the screen maps it. */
    static void dragTo(PictureColorActivity screen, float x, float y) {
        // The pixel's centre is mapped through the image matrix into view coordinates, and its
        // offset from the crosshair's current point becomes the drag. If the crosshair sits at
        // (100, 100) and the pixel maps to (130, 120), the finger moves by (30, 20) from (160,
        // 300).
        float[] p = {x + 0.5f, y + 0.5f};
        screen.binding.mImageView1.getImageMatrix().mapPoints(p);
        float dx = p[0] - screen.binding.mImageView2.getPointX(), dy = p[1] - screen.binding.mImageView2.getPointY();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 300, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160 + dx, 300 + dy, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 160 + dx, 300 + dy, 0));
    }

    @Test
    public void crosshairReadsThePixelUnderIt() throws Exception {
        PictureColorActivity screen = openTool("图片取色", PictureColorActivity.class);
        // A text file cannot be decoded, so the tool answers with the please-pick toast.
        pick(screen, screen.binding.xztp, text(screen));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pick(screen, screen.binding.xztp, png(screen, 40, 40, Color.rgb(255, 200, 0), Color.BLUE));
        // Pixel (10, 5) lies in the top half, so it reads rgb(255, 200, 0), and the readout shows
        // coordinates counted from 1, that is x=11 and y=6.
        dragTo(screen, 10, 5);
        assertEquals("#FFFFC800", screen.binding.mTVr.getText().toString());
        assertEquals("x=11 y=6 R=255 G=200 B=0", screen.binding.mTVx.getText() + " " + screen.binding.mTVy.getText() + " "
                + screen.binding.mTVc.getText() + " " + screen.binding.mTVg.getText() + " " + screen.binding.mTVb.getText());
        // Luminance 0.299*255 + 0.587*200 = 193.6 is above 191: dark text on this light colour.
        assertEquals(Color.BLACK, screen.binding.mTVr.getCurrentTextColor());
        // Row 30 lies in the blue half, and its luminance of 0.114 * 255, about 29, is far below
        // 191, so the text turns white.
        dragTo(screen, 10, 30);
        assertEquals("#FF0000FF", screen.binding.mTVr.getText().toString());
        assertEquals(Color.WHITE, screen.binding.mTVr.getCurrentTextColor());
        // A point left of the picture gives the out-of-range text instead of a colour.
        dragTo(screen, -20, 30);
        assertEquals("脱离图片范围", screen.binding.mTVr.getText().toString());
        // The readout card keeps the place the probe gives it when the screen lays out again, each line whole.
        dragTo(screen, 10, 5);
        // The card's position is taken, and after 100 ms of further looper time it must be
        // unchanged and lie inside the screen away from the top-left corner.
        int left = screen.binding.mLayout1.getLeft(), top = screen.binding.mLayout1.getTop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(left + "," + top, screen.binding.mLayout1.getLeft() + "," + screen.binding.mLayout1.getTop());
        assertTrue(left > 0 && top > 0);
        assertEquals(1, screen.binding.mTVr.getLineCount());
        assertTrue(screen.binding.mTVx.getWidth() > 0);
    }

    @Test
    public void watermarkIsPaintedOverThePictureAndSaved() throws Exception {
        PictureWaterActivity screen = openTool("图片加水印", PictureWaterActivity.class);
        // The watermark text is set before any picture, and a failed pick must still leave the
        // image empty.
        screen.binding.textInputEditText.setText("MARK");
        assertEquals(null, shown(screen.binding.img));
        pick(screen, screen.binding.button1, text(screen));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown(screen.binding.img));
        // The picture is all black, so every non-black pixel comes from the watermark: more than
        // 200 must be lit, but fewer than half of the 40000 pixels.
        pick(screen, screen.binding.button1, png(screen, 200, 200, Color.BLACK, Color.BLACK));
        Bitmap marked = shown(screen.binding.img);
        int lit = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                lit += marked.getPixel(x, y) != Color.BLACK ? 1 : 0;
            }
        }
        assertTrue("marked pixels: " + lit, lit > 200 && lit < 200 * 200 / 2);
        screen.binding.button2.performClick();
        waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The saved file must sit in the 图片 folder under 实用工具箱 and carry a name built from three
        // two-digit groups, and it must decode to the same bitmap that is shown.
        assertTrue(saved, saved.matches(".*/实用工具箱/图片/Image-\\d\\d-\\d\\d-\\d\\d\\.png"));
        assertTrue(BitmapFactory.decodeFile(saved).sameAs(marked));
        // Saving again keeps the earlier file, also when the name repeats within the second.
        screen.binding.button2.performClick();
        screen.binding.button2.performClick();
        // The scanner's saved paths form a set, so three entries prove that each of the three
        // saves wrote a distinct file.
        waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 3);
        // Clearing the text must raise the field error and replace the shown bitmap.
        screen.binding.textInputEditText.setText("");
        assertEquals("请输入水印内容", String.valueOf(screen.binding.textInputLayout.getError()));
        assertFalse(shown(screen.binding.img).sameAs(marked));
    }

    @Test
    public void pictureIsCutIntoNineSavedPiecesAndAFailureIsTold() throws Exception {
        PictureNineActivity screen = openTool("九宫格切图", PictureNineActivity.class);
        // A 300 by 300 picture yields nine pieces of 97 by 97 each: the first (top-left) piece is
        // red at (50, 50) and the last (bottom-right) piece is blue there.
        pick(screen, screen.binding.button1, png(screen, 300, 300, Color.RED, Color.BLUE));
        waitFor(() -> screen.binding.layoutResult.getVisibility() == View.VISIBLE);
        for (ImageView piece : PictureNineActivity.getResultViews(screen)) {
            assertEquals(97, shown(piece).getWidth());
            assertEquals(97, shown(piece).getHeight());
        }
        assertEquals(Color.RED, shown(PictureNineActivity.getResultViews(screen).get(0)).getPixel(50, 50));
        assertEquals(Color.BLUE, shown(PictureNineActivity.getResultViews(screen).get(8)).getPixel(50, 50));
        Set<String> saved = ShadowMediaScannerConnection.getSavedPaths();
        assertEquals(9, saved.size());
        // All nine saved pieces must lie in the 图片 folder under 实用工具箱 and must not be empty.
        assertTrue(saved.stream().allMatch(p -> p.contains("/实用工具箱/图片/") && new File(p).length() > 0));
        // 2x2 pixels give cells 0 wide: the cut fails, the failure is told and nothing shows.
        pick(screen, screen.binding.button1, png(screen, 2, 2, Color.RED, Color.BLUE));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("切图失败："));
        // After the failure both the progress layout and the result layout must be hidden.
        assertEquals(View.GONE, screen.binding.layoutProgress.getVisibility());
        assertEquals(View.GONE, screen.binding.layoutResult.getVisibility());
    }
}

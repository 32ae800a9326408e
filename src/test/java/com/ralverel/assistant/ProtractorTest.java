/*
 * Checks the protractor tool. Closing the tips dialog with its neutral button must request
 * landscape, and the portrait button must switch the request back to portrait. The ruler is then
 * laid out at 400 by 600 and drawn into a bitmap to check its white half-disc and shaded
 * surroundings. Touches placed around the arc's centre must set its current value in degrees.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.ProtractorActivity;
import com.ralverel.assistant.widget.CycleRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtractorTest extends AppTestSupport {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dragSetsTheAngleAndTheDialogTurnsToLandscape() {
        ProtractorActivity activity = openTool("量角器", ProtractorActivity.class);

        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button both closes the tips and asks for landscape, and idling the looper
        // lets the dismissal finish before the asserts.
        tips.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tips.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.getBinding().portrait.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        CycleRulerView ruler = activity.getBinding().ruler;
        // Laying the ruler out by hand fixes its size, so the arc's centre and radius are known
        // for both drawing and touch.
        ruler.layout(0, 0, 400, 600);
        Bitmap face = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        ruler.draw(new Canvas(face));
        // The half-disc stays white and the shade lies around it.
        assertEquals(Color.WHITE, face.getPixel(120, 330));
        // The corner at (10, 10) lies outside the disc and holds the shade, which is black at an
        // alpha of 0x40.
        assertEquals(0x40000000, face.getPixel(10, 10));
        // Centre of the arc: (200, 600 - (600 - 200) / 2) = (200, 400).
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // The down at (100, 300) lies 100 left of and 100 above the centre, giving 45 degrees, and
        // the move to (300, 300), 100 to the right, gives 135; angles count from the left end of
        // the diameter.
        assertEquals(45, ruler.currentValue);
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
        assertEquals(135, ruler.currentValue);
    }
}

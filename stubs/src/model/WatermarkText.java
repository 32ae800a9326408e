// Stand-in for the unserved watermark library's text mark (its text, colour, size, opacity and angle).
package model;

import android.graphics.Color;

/** One text mark: the text (lines split on \n), its colour, size in dp, opacity and angle. */
public class WatermarkText {
    public final String text;
    public int color = Color.BLACK;
    public int size = 20;
    /** Degrees the text is turned by, clockwise. */
    public float angle;
    /** How the mark is laid over the picture: alpha 0 (invisible) to 255 (opaque). */
    public final Shadow shadow = new Shadow();

    public WatermarkText(String text) {
        this.text = text;
    }

    public static class Shadow {
        public float alpha = 255;
    }
}

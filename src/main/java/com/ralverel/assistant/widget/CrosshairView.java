/*
 * Draws a crosshair, a ring with two crossing lines, around a point that callers move by offsets
 * and read back in view pixels. The point starts at -1 as an unplaced marker and is centred on a
 * size change. Stroke width and arm length scale with display density.
 */
package com.ralverel.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The colour picker's crosshair: a ring with two lines at a point that drags move. */
public class CrosshairView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x = -1;
    private float y = -1;

    public CrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The point is centred only while x is still negative, as before the first layout; for
        // example, a 300 by 200 view puts it at (150, 100).
        if (x < 0) {
            x = w / 2f;
            y = h / 2f;
        }
    }

    public void setLineColor(int r, int g, int b) {
        paint.setColor(Color.rgb(r, g, b));
        invalidate();
    }

    /** Moves the point by (dx, dy). */
    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
        invalidate();
    }

    public float getPointX() {
        return x;
    }

    public float getPointY() {
        return y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // arm is the half-length of each line and twice the ring's radius; at density 2 the lines
        // span 96 pixels and the ring's radius is 24.
        float arm = 24 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(x, y, arm / 2, paint);
        canvas.drawLine(x - arm, y, x + arm, y, paint);
        canvas.drawLine(x, y - arm, x, y + arm, paint);
    }
}

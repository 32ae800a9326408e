// Stand-in for the unserved watermark library's renderer (text marks painted over a picture).
package watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import model.WatermarkText;

/**
 * Paints the text marks over a copy of the background: once in the middle, or tiled over the whole
 * picture, turned by each mark's angle. result is the marked copy (null without a background).
 * The picture marks list is taken for the library's shape; this stand-in paints text marks only.
 */
public class WatermarkRenderer {
    public final Bitmap result;

    public WatermarkRenderer(Context context, Bitmap background, List<Bitmap> images, WatermarkText text, ArrayList<WatermarkText> texts, boolean tile) {
        if (background == null) {
            result = null;
            return;
        }
        result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float density = context.getResources().getDisplayMetrics().density;
        List<WatermarkText> marks = new ArrayList<>(texts);
        if (text != null) {
            marks.add(0, text);
        }
        for (WatermarkText mark : marks) {
            paint(canvas, mark, density, tile);
        }
    }

    private void paint(Canvas canvas, WatermarkText mark, float density, boolean tile) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mark.color);
        paint.setAlpha(Math.max(0, Math.min(255, Math.round(mark.shadow.alpha))));
        paint.setTextSize(mark.size * density);
        String[] lines = mark.text.split("\n", -1);
        float lineHeight = paint.getFontSpacing();
        float blockWidth = 0;
        for (String line : lines) {
            blockWidth = Math.max(blockWidth, paint.measureText(line));
        }
        float blockHeight = lineHeight * lines.length;
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        canvas.save();
        canvas.rotate(mark.angle, w / 2f, h / 2f);
        if (!tile) {
            drawBlock(canvas, paint, lines, (w - blockWidth) / 2, (h - blockHeight) / 2, lineHeight);
        } else {
            // Cover the turned picture: a square with the picture's diagonal, around its middle.
            float stepX = Math.max(1, blockWidth + paint.getTextSize());
            float stepY = Math.max(1, blockHeight + paint.getTextSize() / 2);
            float reach = (float) Math.hypot(w, h);
            for (float y = h / 2f - reach; y < h / 2f + reach; y += stepY) {
                for (float x = w / 2f - reach; x < w / 2f + reach; x += stepX) {
                    drawBlock(canvas, paint, lines, x, y, lineHeight);
                }
            }
        }
        canvas.restore();
    }

    private static void drawBlock(Canvas canvas, Paint paint, String[] lines, float left, float top, float lineHeight) {
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], left, top + lineHeight * i - paint.ascent(), paint);
        }
    }
}

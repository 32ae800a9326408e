/*
 * Draws a semicircular protractor on a shaded backdrop and lets the user drag a needle across it
 * to read a whole-degree angle. onDraw derives the half-disc's radius and vertical offset from the
 * view size and stores them in fields; movePointer reads those same fields to turn a touch into a
 * needle tip and a value, then invalidates so onDraw shows both. The ruler's 0 lies at the left
 * end of the flat edge and degrees grow clockwise over the top toward 180 at the right, and
 * movePointer's arithmetic matches that layout.
 */
package com.ralverel.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.ralverel.assistant.R;

import theme.ThemeUtil;

public class CycleRulerView extends View {

    /**
     * Half the view width, recomputed on every draw; movePointer uses the value from the last
     * draw, so both it and viewWidth are 0 before the first one.
     */
    public float radius;
    public int viewWidth;
    public int viewHeight;
    public float arcOffset; // 圆弧上下的留白高度

    /**
     * Angle shown in the centre circle, set only by movePointer.
     */
    public int currentValue;
    /**
     * The tip always lies at distance radius from the arc centre; it stays null until the first
     * touch, and onDraw draws the needle only after that.
     */
    public Point pointer; // 用点坐标来表示指针值

    public float longTickLength; // 长刻度线长度

    public float smallTextSize;

    public float outerCircleRadius; // 外圈圆圈半径

    public float innerCircleRadius; // 内圈圆圈半径

    public float circleStroke; // 圆圈边框宽度

    public float valueTextSize; // 要显示的滑动值的大小

    public float unitTextSize;

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取屏幕显示参数
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills in the display's metrics, which applyDimension then uses to turn each
        // dp value below into pixels.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // 尺子上长线的刻度大小
        longTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        // 刻度数字大小
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
        // 外围大圈的半径
        outerCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        // 里面空心台的半径
        innerCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        // 圆圈边框的宽度
        circleStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        circleStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        unitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        radius = viewWidth / 2.0f;
        //反锯齿画笔
        Paint halfDiscPaint = new Paint();
        halfDiscPaint.setColor(Color.WHITE);
        halfDiscPaint.setAntiAlias(true);
        halfDiscPaint.setStyle(Paint.Style.FILL);
        // The half-disc is radius tall, so this splits the leftover height equally above and below
        // it; for a 400 × 300 view, radius is 200 and arcOffset is 50, putting the flat edge at y
        // = 250.
        arcOffset = (viewHeight - radius)/2; // 圆弧位置
        // A square of side viewWidth centred at y = arcOffset + radius; drawing from 180° for 180°
        // with useCenter fills its upper half.
        RectF arcBounds = new RectF(0, arcOffset, viewWidth, arcOffset + viewWidth);
        // The half-disc and its shade are composed on a layer of their own, so the shade meets
        // only the half-disc and not what lies under the view.
        int shadeLayer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null);
        canvas.drawArc(arcBounds, 180, 180, true, halfDiscPaint);
        // 弧形底部阴影
        Paint shadePaint = new Paint();
        shadePaint.setAntiAlias(true);
        // DST_OVER draws the translucent fill beneath what has been drawn, which shades
        // everything outside the white half-disc.
        shadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(0x40000000);
        RectF shadeRect = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRect(shadeRect, shadePaint);
        canvas.restoreToCount(shadeLayer);
        // 将画布原点移到圆弧圆心
        canvas.save();
        // viewHeight − arcOffset equals arcOffset + radius, the half-disc's centre, so every ruler
        // coordinate below is relative to that centre.
        canvas.translate(viewWidth / 2, viewHeight - arcOffset);
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));
        linePaint.setStrokeWidth(2);

        //绘制尺子上的刻度线和数字（从1到179度）
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(smallTextSize);
        textPaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));

        float x, y, tickInnerRadius;
        // 0 and 180 are skipped, so no tick falls on the flat edge; negating polarToPoint's
        // results puts degree 1 just left of centre, 90 straight up and 179 at the right.
        for (int i = 1; i < 180; i++) {
            Point p = polarToPoint(i, radius);
            x = p.x;
            y = p.y;
            // Plain degrees get a tick half the long length; multiples of 10 get the full length
            // with a label inside it, and other multiples of 5 get three quarters.
            float innerRadius = radius - longTickLength / 2;
            if(i % 5 == 0){ // 5度刻度的
                // Together with i % 5 == 0, this evenness test selects multiples of 10.
                if ((i & 1) == 0) {//每10度绘制数字
                    tickInnerRadius = radius - longTickLength;
                    // The label's centre sits a further 1.25 smallTextSize inside the long tick's
                    // inner end.
                    innerRadius = radius - longTickLength - smallTextSize * 5 / 4;
                    String text = String.valueOf(i);
                    double textStartAngle = Math.abs(90 - i); // 此度数在象限中为钝角或者锐角
                    double textWidth = textPaint.measureText(text);
                    // realWidth and realHeight split the text width into vertical and horizontal
                    // extents so the path runs along the tangent at degree i; at i = 30 with text
                    // 20 px wide, textStartAngle is 60, so the path spans 10 px across and 17.3 px
                    // up.
                    float realWidth = Math.abs((float)(Math.sin(textStartAngle / 180 * Math.PI) * textWidth)); // 转换为圆圈下的坐标宽度
                    float realHeight = Math.abs((float)(Math.cos(textStartAngle / 180 * Math.PI) * textWidth));
                    Point startPoint;
                    Point endPoint;
                    Point textPoint = polarToPoint(i, innerRadius);
                    // Left of the top the tangent rises to the right, and past it the tangent
                    // falls, so the sign of the vertical half-extent flips; both cases run left to
                    // right, which keeps the numbers upright.
                    if(i < 90){
                        startPoint = new Point(-textPoint.x - realHeight / 2, -textPoint.y + realWidth / 2);
                        endPoint = new Point(-textPoint.x + realHeight / 2, -textPoint.y - realWidth / 2);
                    } else {
                        startPoint = new Point(-textPoint.x - realHeight / 2, -textPoint.y - realWidth / 2);
                        endPoint = new Point(-textPoint.x + realHeight / 2, -textPoint.y + realWidth / 2);
                    }
                    //开始绘制text
                    Path path = new Path();
                    path.moveTo(startPoint.x, startPoint.y);
                    path.lineTo(endPoint.x, endPoint.y);
                    // With zero offsets the baseline lies on the path, so each number sits on the
                    // outer side of its centre point.
                    canvas.drawTextOnPath(text, path, 0, 0, textPaint);
                } else {//其余5度刻度只画中等长度刻度线
                    tickInnerRadius = radius - longTickLength * 3 / 4;
                }
                Point tickStart = polarToPoint(i, tickInnerRadius);
                // Every tick ends at the same point on radius, so only its inner radius varies.
                canvas.drawLine(-tickStart.x, -tickStart.y, -x, -y, linePaint);
            } else {
                Point tickStart = polarToPoint(i, innerRadius);
                canvas.drawLine(-tickStart.x, -tickStart.y, -x, -y, linePaint);
            }
        }

        //绘制圆环
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        rectF.left = -viewWidth / 2.0f;
        // viewHeight − 2·arcOffset equals radius, so this oval is the tick circle around the
        // origin; in the 400 × 300 example it spans −200 to 200 each way. With useCenter set, the
        // diameter is drawn as well.
        rectF.top = 2 * arcOffset - viewHeight;
        rectF.right = viewWidth / 2.0f;
        rectF.bottom = viewHeight - 2 * arcOffset;
        canvas.drawArc(rectF, 180, 180, true, circlePaint);

        //绘制圆心到刻度线
        canvas.drawLine(0, 0, 0, -longTickLength, linePaint);
        //绘制要显示的值
        if(pointer != null)
            canvas.drawLine(0, 0, pointer.x, pointer.y, linePaint);
        // 恢复画布状态
        canvas.restore();
        //绘制数字表
        String text = String.valueOf(currentValue);
        String unitText = String.valueOf(currentValue % 10);
        Paint valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextSize(valueTextSize);
        float valueWidth = valuePaint.measureText(text);
        Rect valueBound = new Rect();
        valuePaint.getTextBounds(text, 0, text.length(), valueBound);

        Paint unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(0xFF666666);
        unitPaint.setTextSize(unitTextSize);
        float unitWidth = unitPaint.measureText(unitText);
        Rect unitBound = new Rect();
        unitPaint.getTextBounds(unitText, 0, unitText.length(), unitBound);

        //绘制小园背景
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        // After restore these are view coordinates; the centre circle sits at three fifths of the
        // height, y = 180 for a height of 300.
        canvas.drawCircle(viewWidth / 2, 3 * viewHeight/5, outerCircleRadius, bgPaint);
        canvas.drawCircle(viewWidth / 2, 3 * viewHeight/5, innerCircleRadius, bgPaint);

        // 绘制小园边框
        circlePaint.setColor(0xFF999999);
        circlePaint.setStrokeWidth(circleStroke);
        // Borders are stroked after both white fills, so neither fill covers a border.
        canvas.drawCircle(viewWidth / 2, 3 * viewHeight/5, outerCircleRadius, circlePaint);
        circlePaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));
        canvas.drawCircle(viewWidth / 2, 3 * viewHeight/5, innerCircleRadius, circlePaint);

        circlePaint.setColor(0xFF757575);
        // 绘制大数字
        canvas.drawText(text, viewWidth / 2 - valueWidth / 2, 3 * viewHeight/5 + valueBound.height() / 2, valuePaint);
    }

    public final void movePointer(Point touch){
        float centerX = viewWidth / 2.0f;
        // startY is the flat edge's y, the same centre onDraw translated to.
        float startY = viewHeight - arcOffset;
        // Touches below the flat edge are moved up onto it, which changes the caller's Point, so
        // mY is never positive afterwards.
        if(touch.y > startY)
            touch.y = startY;
        float mX = touch.x - centerX;
        float mY = touch.y - startY;
        double distance = Math.sqrt((mX * mX + mY * mY));

        // atan covers −90° to 90°: touches left of centre give 0 to 90 directly, and touches right
        // of centre give −90 to 0, lifted by 180 below. For example, mX = −100 and mY = −100 give
        // 45, while mX = 100 and mY = −100 give −45 + 180 = 135. Straight above, float division by
        // mX = 0 yields −Infinity, atan gives −90, and the value becomes 90.
        double radians = Math.atan(mY / mX);
        double degree = (radians / Math.PI * 180);
        // Scaling the unit direction by radius puts the needle tip on the tick circle whatever the
        // touch distance.
        pointer = new Point((float)(mX / distance * radius), (float)(mY / distance * radius));
        currentValue = (int)Math.round(degree);
        if(mX >= 0)
            currentValue += 180;

        invalidate();
    }

    /**
     * Because canvas y grows downward, angles here grow clockwise from the positive x-axis;
     * callers negate both coordinates to place a degree on the upper half.
     */
    public static Point polarToPoint(double degree, float radius){
        double radians = degree / 180 * Math.PI;
        float x = (float)(radius * Math.cos(radians));
        float y = (float)(radius * Math.sin(radians));
        return new Point(x, y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN and ACTION_MOVE both move the needle, while ACTION_UP and ACTION_CANCEL
        // leave it where it was.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                movePointer(new Point(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                movePointer(new Point(event.getX(), event.getY()));
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture's
        // events coming to this view.
        return true;
    }

    /**
     * Mutable pair of float coordinates, used both for touch positions and for points relative to
     * the arc centre.
     */
    public static final class Point{
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final String toString() {
            return "[x:" + x + ", y:" + y + "]";
        }
    }
}

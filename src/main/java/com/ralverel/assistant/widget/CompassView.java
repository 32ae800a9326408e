/*
 * Draws a compass dial centred in the view over a translucent backdrop: a fixed grey half-ring
 * pair with a marker at the top, the current heading as large text, a two-colour ring showing how
 * far the dial has turned, and a tick-and-label dial that rotates against the heading. A caller
 * feeds headings through setDirectionAngle, which stores the value and schedules a redraw only
 * when it changed. onDraw then rebuilds every paint and path from size fields fixed in the
 * constructor. onDraw relies on stacked canvas rotations, so the order of its steps decides where
 * each part lands.
 */
package com.ralverel.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralverel.assistant.base.DimensionUtil;
import com.ralverel.assistant.R;

import theme.ThemeUtil;

public class CompassView extends View  {

    public final int labelTextSize;//分割坐标字体大小
    public final int bigTextSize;//中间文字大小
    public final int smallTextSize;//刻度数值字体大小
    public final int outerRadius;//外圈半径
    public final int tickRadius;//半月线半径
    public final int thickStrokeWidth;//带颜色线条宽度
    public final int thinStrokeWidth;//半月线规格

    public final int tickLength;//刻度长度
    public final int minorTickStroke;//小刻度
    public final int majorTickStroke;//大刻度
    /**
     * Scratch rectangle shared by every getTextBounds call in onDraw; each measurement overwrites
     * it, so its width and height must be read before the next call.
     */
    public final Rect textBounds;
    public final int needleWidth = DimensionUtil.dpToPx(getContext(),19);//小箭头宽度
    public final int pointerWidth = DimensionUtil.dpToPx(getContext(),22);//大箭头宽度
    public final int tickOffset = DimensionUtil.dpToPx(getContext(),6);
    /**
     * Holds the canvas of the current onDraw call and is reassigned at the start of each draw.
     */
    public Canvas drawCanvas;
    public float directionAngle = 0f;
    /**
     * Lets setDirectionAngle skip the redraw when the same heading is passed again.
     */
    public float lastDirectionAngle = 0f;

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Converts sp to pixels with scaledDensity and rounds half up by adding 0.5 before
        // truncating; at a scaledDensity of 3, 11 sp gives 33.5, stored as 33.
        labelTextSize = (int) (11 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        bigTextSize = (int) (60 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        smallTextSize = (int) (7 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);

        outerRadius = DimensionUtil.dpToPx(getContext(),113);
        // The grey half-ring sits 34 dp outside the coloured ring, so the fixed top marker stays
        // clear of the rotating dial.
        tickRadius = outerRadius + DimensionUtil.dpToPx(getContext(),34);

        thickStrokeWidth = DimensionUtil.dpToPx(getContext(),2);
        thinStrokeWidth = DimensionUtil.dpToPx(getContext(),1);

        tickLength = DimensionUtil.dpToPx(getContext(),11);
        minorTickStroke = DimensionUtil.dpToPx(getContext(),1.1f);
        majorTickStroke = DimensionUtil.dpToPx(getContext(),1.3f);
        textBounds = new Rect();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas = canvas;
        //半透明效果
        drawCanvas.drawColor(getResources().getColor(R.color.common_half_transparent));
        //将画布的中心坐标与当前视图进行居中对齐
        drawCanvas.translate(drawCanvas.getWidth() / 2, drawCanvas.getHeight() / 2);
        //得到画笔对象。然后设置画笔的参数信息
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.argb(255, 50, 50, 50));
        linePaint.setStrokeWidth(thinStrokeWidth);
        //绘制外圈两段半月线，半径由 tickRadius 决定
        drawCanvas.drawArc(new RectF(-tickRadius, -tickRadius, tickRadius, tickRadius), -83, 140, false, linePaint);
        drawCanvas.drawArc(new RectF(-tickRadius, -tickRadius, tickRadius, tickRadius), 123, 140, false, linePaint);

        //顶部固定箭头
        Paint pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setColor(Color.argb(255, 50, 50, 50));
        Path markerPath = new Path();
        markerPath.moveTo(-needleWidth / 2, -tickRadius+thinStrokeWidth);//底边左端
        markerPath.lineTo(needleWidth / 2, -tickRadius+thinStrokeWidth);//底边右端
        // The apex lies sqrt(w² − (w/2)²) above the base, the height of an equilateral triangle
        // with side w, rounded half up; with a width of 38 px the integer term (19*38)/2 is 361,
        // and sqrt(1444 − 361) ≈ 32.9 gives 33 px. Base and apex both shift inward by the stroke
        // width so the base rests on the arc.
        markerPath.lineTo(0, -tickRadius - (int) (0.5 + Math.sqrt(needleWidth * needleWidth - (needleWidth / 2) * needleWidth / 2) )+thinStrokeWidth);  //顶点
        markerPath.close();
        drawCanvas.drawPath(markerPath, pointerPaint);


        //中间显示角度
        int angle = (int)directionAngle;
        // Casting truncates toward zero, so 359.9 shows as 359.
        String text = String.valueOf(angle);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.common_white));
        textPaint.setTextSize(bigTextSize);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        //注意：获取文字属性后，再获取基线，字符的属性才正确
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // ascent is negative, so this comes to (|ascent| − descent)/2 and centres the glyph box on
        // y = 0; with ascent −56 and descent 15 the integer sum is −15 + 71/2 = −15 + 35 = 20.
        float baseline = (-fontMetricsInt.descent + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2);
        //测字符宽度，需在setTextSize之后获取
        float width = textPaint.measureText(text);
        // Only the digits are measured, so the digits are centred and the degree sign extends to
        // their right.
        drawCanvas.drawText(text+"°",  -width/2 ,  baseline, textPaint);

        //旋转-90度，使圆弧起点位于正上方
        drawCanvas.rotate(-90, 0, 0);

        //带颜色线条
        Paint colorPrimaryLinePaint = new Paint();
        colorPrimaryLinePaint.setAntiAlias(true);
        colorPrimaryLinePaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));
        colorPrimaryLinePaint.setStyle(Paint.Style.STROKE);
        colorPrimaryLinePaint.setStrokeWidth(thickStrokeWidth);
        Paint grayLinePaint = new Paint();
        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setColor(Color.argb(255, 155, 155,155));
        grayLinePaint.setStyle(Paint.Style.STROKE);
        grayLinePaint.setStrokeWidth(thickStrokeWidth);

       RectF arcOval = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);//绘制圆的大小
       // After the dial is rotated by −directionAngle below, its 0° mark lands dr degrees
       // clockwise from the top of this rotated canvas.
       float dr = 360 - directionAngle;//圆圈旋转距离
       // The primary arc covers the side between the top and the dial's 0° mark that is shorter
       // than 180°: a heading of 270 gives dr = 90 and a primary arc from 1° to 91°; a heading of
       // 90 gives dr = 270 and a primary arc from 270° to 359°.
       if(dr < 180){
           drawCanvas.drawArc(arcOval, 1, dr, false, colorPrimaryLinePaint);
           drawCanvas.drawArc(arcOval, dr, 359-dr, false, grayLinePaint);
       }else{
           drawCanvas.drawArc(arcOval, dr, 359-dr, false, colorPrimaryLinePaint);
           drawCanvas.drawArc(arcOval, 1, dr, false, grayLinePaint);
       }

        //逆旋转
        drawCanvas.rotate(90, 0, 0);
        // Net rotation is now −directionAngle, so the arrows and the whole dial drawn from here
        // turn against the heading.
        drawCanvas.rotate(-directionAngle, 0, 0);//转动表盘


        //方向箭头画笔
        Paint keyLinePaint = new Paint();
        keyLinePaint.setAntiAlias(true);
        keyLinePaint.setColor(Color.WHITE);
        Path keyLinePath = new Path();
        // The white arrow and the narrower primary arrow drawn next share one base line, so the
        // white one shows as a rim around the coloured one; both point at the dial's 0° tick.
        keyLinePath.moveTo(-pointerWidth / 2, -outerRadius+thickStrokeWidth);//底边左端
        keyLinePath.lineTo(pointerWidth / 2, -outerRadius+thickStrokeWidth);//底边右端
        keyLinePath.lineTo(0, -outerRadius - (int) (0.5 + Math.sqrt(pointerWidth * pointerWidth - (pointerWidth / 2) * pointerWidth / 2) )+thickStrokeWidth);  //顶点
        keyLinePath.close();
        drawCanvas.drawPath(keyLinePath, keyLinePaint);

        //主题色箭头，画在白色箭头之上
        Paint colorPrimaryKeyLinePaint = new Paint();
        colorPrimaryKeyLinePaint.setAntiAlias(true);
        colorPrimaryKeyLinePaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));
        Path primaryKeyLinePath = new Path();
        primaryKeyLinePath.moveTo(-needleWidth / 2, -outerRadius+thickStrokeWidth);//底边左端
        primaryKeyLinePath.lineTo(needleWidth / 2, -outerRadius+thickStrokeWidth);//底边右端
        primaryKeyLinePath.lineTo(0, -outerRadius - (int) (0.5 + Math.sqrt(needleWidth * needleWidth - (needleWidth / 2) * needleWidth / 2) )+thickStrokeWidth);  //顶点
        primaryKeyLinePath.close();
        drawCanvas.drawPath(primaryKeyLinePath, colorPrimaryKeyLinePaint);


        //刻度线画笔
        Paint tickLinePaint = new Paint();
        tickLinePaint.setAntiAlias(true);
        tickLinePaint.setStyle(Paint.Style.FILL);
        tickLinePaint.setStrokeWidth(minorTickStroke);
        tickLinePaint.setColor(Color.argb(255, 107, 107,107));

        //大刻度线画笔
        Paint keyStrokeTickLinePaint = new Paint();
        keyStrokeTickLinePaint.setAntiAlias(true);
        keyStrokeTickLinePaint.setStyle(Paint.Style.FILL);
        keyStrokeTickLinePaint.setStrokeWidth(majorTickStroke);
        keyStrokeTickLinePaint.setColor(Color.argb(255, 155, 155,155));

        //北东西南画笔
        Paint cardinalDirectionPaint = new Paint();
        cardinalDirectionPaint.setAntiAlias(true);
        cardinalDirectionPaint.setTextSize(labelTextSize);

        //刻度线文字画笔
        Paint tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setColor(Color.argb(255, 107, 107,107));
        tickTextPaint.setTextSize(smallTextSize);


        // Each pass draws at the current top and then rotates the canvas 1° clockwise, so degree i
        // is drawn i° clockwise from the dial's 0°. Multiples of 90 get a tick and a cardinal
        // label, other multiples of 30 the same tick plus a number, remaining even degrees a
        // thinner grey tick, odd degrees nothing.
        for (int i = 0; i < 360; i++) {
            boolean isMajorTick = i % 90 == 0;
            boolean isMinorTick = i % 30 == 0 && !isMajorTick;
            int tickHeight = tickLength;
            //画刻度
            if(isMajorTick){
                // Ticks run inward from tickOffset inside the ring to tickOffset + tickLength
                // inside it.
                drawCanvas.drawLine(0, -outerRadius+tickOffset, 0, -outerRadius + tickHeight+tickOffset, keyStrokeTickLinePaint);
                cardinalDirectionPaint.setColor(Color.argb(255, 107, 107,107));
                // All four cardinal labels are positioned with the bounds of 北, so they share one
                // width and height.
                cardinalDirectionPaint.getTextBounds("北", 0, 1, textBounds);
                int labelHeight = textBounds.height();
                if(i == 0){
                    // North alone takes the theme's primary colour.
                    cardinalDirectionPaint.setColor(ThemeUtil.getThemeColor(getContext(), R.attr.colorPrimary, R.color.common_primary_color));
                    // The label's top sits near −outerRadius + tickLength + round(1.6·tickOffset),
                    // because adding labelHeight moves the baseline down by the glyph height; with
                    // tickOffset 12 px the term is (int)(19.2 + 0.5) = 19, putting the glyph top 7
                    // px below the tick's inner end at 12 px.
                    drawCanvas.drawText("北", -(textBounds.width()/2), (labelHeight - outerRadius+tickHeight+(int) (1.6 * tickOffset + 0.5)), cardinalDirectionPaint);
                }
                else{
                    cardinalDirectionPaint.setColor(Color.argb(255, 107, 107,107));
                    if(i == 90){
                        drawCanvas.drawText("东", -(textBounds.width()/2), (labelHeight - outerRadius+tickHeight+(int) (1.6 * tickOffset + 0.5)), cardinalDirectionPaint);
                    }
                    else if(i == 180){
                        drawCanvas.drawText("南", -(textBounds.width()/2), (labelHeight - outerRadius+tickHeight+(int) (1.6 * tickOffset + 0.5)), cardinalDirectionPaint);
                    }
                    else if(i == 270){
                        drawCanvas.drawText("西", -(textBounds.width()/2), (labelHeight - outerRadius+tickHeight+(int) (1.6 * tickOffset + 0.5)), cardinalDirectionPaint);
                    }
                }
            }
            else if(isMinorTick){
                drawCanvas.drawLine(0, -outerRadius+tickOffset, 0, -outerRadius + tickHeight+tickOffset, keyStrokeTickLinePaint);
                // Numeric labels use the same placement rule as the cardinal ones, measured from
                // their own text.
                String label = String.valueOf(i);
                tickTextPaint.getTextBounds(label, 0, label.length(), textBounds);
                int labelHeight = textBounds.height();
                drawCanvas.drawText(label, -(textBounds.width()/2),  (labelHeight - outerRadius+tickHeight +(int) (1.6 * tickOffset + 0.5)), tickTextPaint);
            }
            else if (i % 2 == 0) {
                drawCanvas.drawLine(0, -outerRadius+tickOffset, 0, -outerRadius + tickHeight+tickOffset, tickLinePaint);
            }
            drawCanvas.rotate(1, 0, 0);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置方向
     *
     * @param angle 方向角度
     */
    public void setDirectionAngle(float angle) {
        // 旋转大表盘
        directionAngle = angle;
        // directionAngle is stored even when unchanged; the comparison only decides whether a
        // redraw is scheduled.
        if(lastDirectionAngle != directionAngle){
            lastDirectionAngle = directionAngle;
            // postInvalidateDelayed queues the redraw through the view's message loop, so this
            // setter can be called from a thread other than the UI thread.
            postInvalidateDelayed(0);//触发重绘
        }
    }

}

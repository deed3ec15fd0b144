/*
 * Draws a circular progress ring: a grey track, a coloured arc for the current percentage starting
 * at the top, and the percentage as text in the centre. SetCurrent stores the value and requests a
 * redraw.
 */
package com.brabevel.thought;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills to the current percentage, with the percentage written in its middle.
 */
public class MyCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetCurrent(int percent) {
        current = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width and the oval is inset by it: a width of 200 gives a
        // stroke of 20 and an oval from 20 to 180.
        float stroke = getWidth() / 10f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xff437be9);
        // Starts at -90°, which is 12 o'clock, and sweeps clockwise: 25 gives 90° and 100 gives a
        // full circle.
        canvas.drawArc(oval, -90, current * 360 / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline down by a third of the text size roughly centres the digits
        // vertically.
        canvas.drawText(current + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}

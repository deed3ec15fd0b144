/*
 * Animates 30 falling dots. onSizeChanged scatters them over the view, and each onDraw paints
 * them, moves them down and schedules the next frame about every 40 ms until stopAnimationNow
 * clears running.
 */
package com.brabevel.thought.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Snow flakes falling behind the poem, redrawn every frame until stopAnimationNow.
 */
public class SnowFlyView extends View {
    private static final int COUNT = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] x = new float[COUNT];
    private final float[] y = new float[COUNT];
    private final float[] speed = new float[COUNT];
    private boolean running = true;

    public SnowFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9EC3E6);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (int i = 0; i < COUNT; i++) {
            // Math.max keeps the bound at least 1, because Random.nextInt throws for 0 while the
            // view has no size.
            x[i] = random.nextInt(Math.max(w, 1));
            y[i] = random.nextInt(Math.max(h, 1));
            // A speed of 2 to 6 pixels per frame also serves as the radius, so faster flakes look
            // bigger.
            speed[i] = 2 + random.nextInt(5);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x[i], y[i], speed[i], paint);
            y[i] += speed[i];
            if (y[i] > getHeight()) {
                // A flake past the bottom restarts at the top at a new random x.
                y[i] = 0;
                x[i] = random.nextInt(Math.max(getWidth(), 1));
            }
        }
        if (running) {
            postInvalidateDelayed(40);
        }
    }

    public void stopAnimationNow() {
        // The frame that is already drawing still finishes; only the next frame is no longer
        // scheduled.
        running = false;
    }
}

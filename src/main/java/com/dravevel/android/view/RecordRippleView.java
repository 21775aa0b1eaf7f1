/*
 * start records a start time and invalidates. While running, onDraw draws RINGS circles whose
 * radius and alpha come from the elapsed time, then posts the next frame itself, so the animation
 * runs until stop or detaching clears running. No timer or animator is involved; the draw loop is
 * the animation.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple shown while the robot is listening: rings grow out of the centre and fade, from
 * start() until stop().
 */
public class RecordRippleView extends View {

    private static final int RINGS = 3;
    /**
     * Milliseconds for one ring to grow from nothing to full size.
     */
    private static final long PERIOD = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public RecordRippleView(Context context) {
        this(context, null);
    }

    public RecordRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public void start() {
        // A repeated start is ignored, so a running ripple does not jump back to its beginning.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The largest radius that fits the shorter side of the view.
        float maxRadius = Math.min(cx, cy);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // The rings are spread evenly over one period, each growing from nothing to full size.
            float progress = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (160 * (1 - progress)));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
        // Once running is false, onDraw returns early and no further frame is posted.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the draw loop when the view leaves the window; start must be called again after it
        // is reattached.
        running = false;
    }
}

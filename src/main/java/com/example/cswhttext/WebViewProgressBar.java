/*
 * Draws a fixed-height bar whose filled width follows a progress value out of 100. setProgress
 * stores the value and asks for a redraw, onMeasure takes the full width offered but a height of
 * 3dp, and onDraw fills a rectangle from the left edge to width times progress over 100.
 */
package com.example.cswhttext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The thin loading bar across the top of a ProgressWebView; its filled width is the page's load
 * progress out of 100.
 */
public class WebViewProgressBar extends View {

    private final Paint paint = new Paint();
    private final int barHeight;
    private int progress;

    public WebViewProgressBar(Context context) {
        super(context);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // 3dp rounded to the nearest pixel: at density 2.625 this is 7.875 + 0.5 = 8.375, which
        // truncates to 8.
        barHeight = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The division is in float, so at progress 50 on a width of 1080 the rectangle ends at x =
        // 540.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}

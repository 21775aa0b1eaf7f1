/*
 * Auto-advance runs on a Handler created with the view. startScorll posts the next runnable, which
 * moves one page forward, wrapping to page 0 after the last, and reposts itself every INTERVAL ms
 * until endScorll. The scrolling flag records whether the ticker should run, so detaching only
 * cancels the post and reattaching resumes it. The dots are drawn over the pages in dispatchDraw,
 * after the children.
 */
package com.dravevel.android.view.pageindcator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The headline ticker: a ViewPager that moves on to the next page every few seconds between
 * startScorll() and endScorll(), with a row of dots along its bottom edge for the headlines. The
 * adapter may report a huge count (CustomViewPageAdapter) so the ticker can keep going forward;
 * the dots follow the page modulo the indicator count.
 */
public class SwipeViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;
    private int indicatorCount;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int item = getCurrentItem() + 1;
                setCurrentItem(item < adapter.getCount() ? item : 0, true);
            }
            // The runnable reposts even when there is no adapter or only one page, so paging
            // begins by itself once pages appear.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public SwipeViewPager(Context context) {
        this(context, null);
    }

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 2.5f * density;
        dotGap = 6 * density;
        setWillNotDraw(false);
    }

    /**
     * Sets how many dots to draw, one per headline. 0 or 1 draws none.
     */
    public void updateIndicatorView(int count) {
        indicatorCount = count;
        invalidate();
    }

    /**
     * Starts the automatic page changes. Calling it again while running restarts the interval.
     */
    public void startScorll() {
        handler.removeCallbacks(next);
        scrolling = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void endScorll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startScorll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorCount < 2) {
            return;
        }
        // With 3 headlines and page 7 showing, dot 1 is highlighted.
        int selected = getCurrentItem() % indicatorCount;
        float step = dotRadius * 2 + dotGap;
        float totalWidth = step * indicatorCount - dotGap;
        // The canvas is scrolled with the pages, so the dots are placed relative to scrollX.
        float x = getScrollX() + (getWidth() - totalWidth) / 2 + dotRadius;
        float y = getHeight() - dotRadius * 2;
        for (int i = 0; i < indicatorCount; i++) {
            dotPaint.setColor(i == selected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.LTGRAY);
            canvas.drawCircle(x + i * step, y, dotRadius, dotPaint);
        }
    }
}

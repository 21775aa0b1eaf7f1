/*
 * onInterceptTouchEvent records where each gesture starts. Once horizontal travel passes the touch
 * slop and exceeds vertical travel, it refuses to intercept for the rest of that gesture; in every
 * other case it defers to SwipeRefreshLayout.
 */
package com.dravevel.android.view.PullToRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout for the tab pages. A drag that is more sideways than downwards is left to the
 * content, so banners and pagers inside the page can still be swiped.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Latches true once a gesture is judged sideways, and is reset on down, up and cancel.
     */
    private boolean dragSideways;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragSideways) {
                    // Once a gesture is sideways, later moves never reach super, even if they turn
                    // downward.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with slop 16, dx 30 and dy 20 count as sideways, while dx 30 and dy 40
                // are left to super.
                if (dx > touchSlop && dx > dy) {
                    dragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSideways = false;
                break;
        }
        // Down and up events always reach super, so its own gesture tracking stays consistent.
        return super.onInterceptTouchEvent(ev);
    }
}

package com.dravevel.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can be pulled past its first and last page. The content follows the finger at
 * half speed and springs back when it is released.
 */
public class BounceBackViewPager extends ViewPager {

    private float lastX;
    /** Current pull past the edge in px: positive beyond the first page, negative beyond the last. */
    private float overscroll;
    private ValueAnimator bounceBack;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child may take the first events, so the finger is followed here too.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            lastX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                if (bounceBack != null) {
                    bounceBack.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                boolean atStart = !canScrollHorizontally(-1);
                boolean atEnd = !canScrollHorizontally(1);
                if (overscroll != 0 || (dx > 0 && atStart) || (dx < 0 && atEnd)) {
                    float next = overscroll + dx / 2;
                    // Pulling back across the edge hands the drag over to the pager again.
                    if (overscroll != 0 && Math.signum(next) != Math.signum(overscroll)) {
                        next = 0;
                    }
                    overscroll = next;
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overscroll != 0) {
                    springBack();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        bounceBack = ValueAnimator.ofFloat(overscroll, 0);
        bounceBack.setDuration(300);
        bounceBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                overscroll = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        bounceBack.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (overscroll == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(overscroll, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}

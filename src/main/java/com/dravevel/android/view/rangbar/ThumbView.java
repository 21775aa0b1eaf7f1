/*
 * Turns touches on one handle's image into a clamped centre x, which the handle draws at and
 * reports as a percent. setLimit must come before setCenterX, because the centre is clamped to the
 * limits in force when it is set. setRangeSeekBar must come before any drag or draw, because
 * moves, releases and onDraw all use the bar. A drag runs down, then move, then up or cancel, and
 * the moving flag links these steps.
 */
package com.dravevel.android.view.rangbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * One draggable handle of a RangeSeekBar. The view is laid out across the whole bar and draws its
 * image centred on its centre x, with the image's bottom on the bar; dragging the image moves that
 * centre between the bar's limits.
 */
public class ThumbView extends ImageView {

    private RangeSeekBar rangeSeekBar;

    private OnThumbListener onThumbListener;

    /**
     * Starts at 0, and setLimit does not clamp it; only setCenterX keeps it inside the limits.
     */
    private int centerX;

    private int leftLimit;

    private int rightLimit;

    private boolean moving;

    public ThumbView(Context context) {
        super(context);
    }

    public void setRangeSeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setOnThumbListener(OnThumbListener onThumbListener) {
        this.onThumbListener = onThumbListener;
    }

    /** The x range, in the bar's pixels, that the centre can move in. */
    public void setLimit(int leftLimit, int rightLimit) {
        this.leftLimit = leftLimit;
        this.rightLimit = rightLimit;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        // Clamps and then redraws: with limits 10 and 90, an x of 120 becomes 90 and an x of -5
        // becomes 10.
        this.centerX = Math.max(leftLimit, Math.min(rightLimit, centerX));
        invalidate();
    }

    /** Whether the handle is being dragged. */
    public boolean isMoving() {
        return moving;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the image picks the handle up; elsewhere it falls through to the
                // other handle.
                if (drawable == null || Math.abs(event.getX() - centerX) > drawable.getIntrinsicWidth() / 2f) {
                    return false;
                }
                moving = true;
                // Stops the parent from taking over the gesture, so the rest of the drag keeps
                // reaching this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    setCenterX((int) event.getX());
                    if (onThumbListener != null) {
                        onThumbListener.onThumbChange(getValue());
                    }
                    // Redraws the whole bar as well; setCenterX only invalidated this view.
                    rangeSeekBar.invalidate();
                }
                return moving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag whether or not this view had picked it up, and always consumes the
                // event.
                moving = false;
                rangeSeekBar.invalidate();
                return true;
        }
        // Other action codes, such as those of a second pointer, go to ImageView's own handling.
        return super.onTouchEvent(event);
    }

    /** The handle's place on the bar in percent, 0 at the left limit and 100 at the right one. */
    private int getValue() {
        // Multiplies before dividing so integer division loses less: with limits 10 and 90, centre
        // 50 gives 100 * 40 / 80 = 50, and centre 11 gives 100 / 80 = 1.
        return 100 * (centerX - leftLimit) / (rightLimit - leftLimit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The bar sits above the space the parent keeps for this view's measured height.
        int bottom = rangeSeekBar.getHeight() - getMeasuredHeight() - getTop();
        // With a bar 100 px high, a measured height of 40 and a top of 0, bottom is 60. A 20 × 30
        // image centred at 50 then spans 40 to 60 across and 30 to 60 down. Halving an odd width
        // truncates it.
        drawable.setBounds(centerX - width / 2, bottom - height, centerX + width / 2, bottom);
        drawable.draw(canvas);
    }

    public interface OnThumbListener {
        void onThumbChange(int value);
    }
}

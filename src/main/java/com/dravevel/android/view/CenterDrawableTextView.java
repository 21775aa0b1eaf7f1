/*
 * onDraw calls centerContent before the normal TextView drawing. centerContent measures the text
 * together with any left or right compound drawable and its padding, sets the gravity toward the
 * drawable's side, and translates the canvas by half the leftover width so the whole block appears
 * centred. The static helper is shared with CenterDrawableEdittext, which passes its hint instead
 * of its text.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView whose left (or right) compound drawable sits right next to the text, with the two
 * centred together in the view instead of the drawable sticking to the view's edge.
 */
public class CenterDrawableTextView extends TextView {

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This has to run before super.onDraw; a translation affects only what is drawn after it.
        centerContent(this, canvas, getText());
        super.onDraw(canvas);
    }

    /**
     * Lays the text against the side of its drawable and shifts the canvas by half the free width,
     * so drawable and text end up centred as one block. Does nothing without a left or right
     * drawable.
     */
    static void centerContent(TextView view, Canvas canvas, CharSequence text) {
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (left == null && right == null) {
            return;
        }
        // The whole string is measured as a single line in the view's own paint.
        float contentWidth = view.getPaint().measureText(text.toString());
        if (left != null) {
            // Each present drawable adds its intrinsic width plus the compound drawable padding.
            contentWidth += left.getIntrinsicWidth() + view.getCompoundDrawablePadding();
        }
        if (right != null) {
            contentWidth += right.getIntrinsicWidth() + view.getCompoundDrawablePadding();
        }
        // Example: width 300, paddings 10 and 10, text 100, left drawable 24 with padding 6 gives
        // content 130, free space 280 - 130 = 150, shift 75. The clamp at 0 keeps content wider
        // than the view from being shifted the other way.
        float shift = Math.max(0, (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - contentWidth) / 2);
        if (left != null) {
            // The text starts after the left drawable, so moving everything right by the shift
            // centres both.
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            canvas.translate(shift, 0);
        } else {
            // Only a right drawable reaches here; when both drawables exist the left branch wins.
            // The text is pushed to the right edge, so the canvas moves left by the shift.
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            canvas.translate(-shift, 0);
        }
    }
}

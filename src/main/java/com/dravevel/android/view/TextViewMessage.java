/*
 * onDraw lets the TextView draw, then, if showCount is set, paints a red circle in the top-right
 * corner with messageCount centred in white. Both setters store their value and invalidate, so the
 * badge updates on the next draw. The count is drawn as it is, including zero.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The message entry of a title bar: a TextView (icon or text) with a red unread badge drawn in its
 * top-right corner. The badge shows the count set by setMessageCount while hideShowCount(true).
 */
public class TextViewMessage extends TextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCount;
    private int messageCount;

    public TextViewMessage(Context context) {
        this(context, null);
    }

    public TextViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        countPaint.setColor(Color.WHITE);
        // 9dp in pixels for the count text.
        countPaint.setTextSize(9 * density);
        countPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * true shows the badge, false hides it.
     */
    public void hideShowCount(boolean show) {
        showCount = show;
        invalidate();
    }

    public void setMessageCount(int count) {
        messageCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCount) {
            return;
        }
        String text = String.valueOf(messageCount);
        // The radius is at least 0.8 times the text size and grows to fit wider numbers with 2px
        // to spare. Example: text size 18 gives a minimum of 14.4, and a number 40px wide gives
        // 22.
        float radius = Math.max(countPaint.getTextSize() * 0.8f, countPaint.measureText(text) / 2 + 2);
        // The circle touches the view's top and right edges, ignoring padding.
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Paint.FontMetrics fm = countPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent places the glyphs'
        // vertical middle on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, countPaint);
    }
}

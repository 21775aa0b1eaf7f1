/*
 * onMeasure and onLayout walk the children in the same order with the same wrap rule, so each
 * child is placed on the line it was measured into. Measuring collects the widest line and the
 * summed line heights; layout places children at a running x and y. RadioGroup's own linear
 * arrangement is bypassed, while its checking logic still applies.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup that flows its buttons left to right and wraps them onto a new line when the row is
 * full (the robot's tag pages), keeping the group's single-choice checking.
 */
public class MyRadioGroup extends RadioGroup {

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no limit, so every child stays on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // GONE children take no space and never start a new line.
                continue;
            }
            // Each child is measured against the group's own specs with nothing marked as used.
            // The MarginLayoutParams cast holds because RadioGroup's layout params extend them.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line is broken only when it already holds something, so a child wider than the row
            // gets a line of its own. Example: available 200 with children 80, 80 and 80 gives
            // lines of 160 and 80 and the height of two lines.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // The last line's height is added after the loop; with no visible children the height
        // stays 0.
        height += lineHeight;
        // resolveSize keeps the wanted size within the spec: EXACTLY gives the spec size, and
        // AT_MOST gives the smaller of the two.
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width comes from the final bounds, which onMeasure only estimated from its spec.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as in onMeasure, stated as an offset from the left padding.
            if (x > getPaddingLeft() && x - getPaddingLeft() + childWidth > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The margins move the child inside its slot, while the slot width used for x includes
            // them.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}

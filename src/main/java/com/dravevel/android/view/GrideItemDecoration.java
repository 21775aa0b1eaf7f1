/*
 * getItemOffsets reserves a gap around each item, sized from the drawable and chosen by the item's
 * column and row. onDraw then paints the drawable into the space between each child's own edges
 * and its decorated bounds. Both do nothing until setDrawable supplies a non-null drawable.
 */
package com.dravevel.android.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a grid of spanCount columns: leaves the drawable's width between columns and its
 * height between rows (none on the outer edges) and paints the drawable into those gaps. The
 * span must match the grid layout manager's.
 */
public class GrideItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be above zero, because the column is found with position % spanCount.
     */
    private final int spanCount;
    private Drawable drawable;

    public GrideItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no drawable every item gets zero offsets, so the grid has no gaps.
        if (drawable == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view with no adapter position, such as one being removed, keeps whatever outRect
            // already holds.
            return;
        }
        int column = position % spanCount;
        int space = Math.max(drawable.getIntrinsicWidth(), 0);
        // The gap is split so the columns stay (nearly) equal in width: with 4 columns and
        // a 10px gap the cells keep 0/8, 2/5, 5/3, 7/0 px on their left/right.
        int left = column * space / spanCount;
        // One cell's right gap plus the next cell's left gap always add up to space: space -
        // (c+1)*space/n + (c+1)*space/n.
        int right = space - (column + 1) * space / spanCount;
        // Only the first spanCount positions form the top row, so they get no top gap. The clamp
        // turns a negative intrinsic height, as reported by drawables without a size, into 0.
        int top = position >= spanCount ? Math.max(drawable.getIntrinsicHeight(), 0) : 0;
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the item offsets and margins, so the strips between
            // them and the child's edges are exactly the gaps.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            // The strips to the left, right and above the cell.
            drawStrip(c, bounds.left, top, left, child.getBottom());
            drawStrip(c, right, top, bounds.right, child.getBottom());
            // The top strip spans the full decorated width, so it also fills the corners beside
            // the cell.
            drawStrip(c, bounds.left, bounds.top, bounds.right, top);
        }
    }

    private void drawStrip(Canvas c, int left, int top, int right, int bottom) {
        // Empty or inverted strips are skipped, for example the zero-width left gap of the first
        // column.
        if (right > left && bottom > top) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }
}

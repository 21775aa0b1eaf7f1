/*
 * PullToRefreshBase calls createRefreshableView to build the inner XRecyclerView, then asks
 * isReadyForPullStart and isReadyForPullEnd during drags to decide whether a pull may begin at
 * that end. Each end is ready when the list cannot scroll any further in that direction.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh wrapper around an XRecyclerView: pulling down at the top of the list asks for a
 * reload, pulling up at its end asks for the next page (both directions by default).
 */
public class PullToRefreshXRecyclerView extends PullToRefreshBase<XRecyclerView> {

    public PullToRefreshXRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected XRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so XML attributes set on this view do not reach the inner list.
        return new XRecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // -1 asks about scrolling up, so this is true only when the list is at its top.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // 1 asks about scrolling down, so this is true only at the list's end.
        return !getRefreshableView().canScrollVertically(1);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }
}

/*
 * setScrollView must be given the enclosing ScrollView; until then touches pass through unchanged.
 * On each gesture's down event it asks the ScrollView to stop intercepting, and it lifts that
 * request on up or cancel. The container itself intercepts only as RelativeLayout does by default.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * Wraps a map that sits inside a ScrollView. While a finger is on the map the ScrollView is told
 * not to intercept, so dragging pans the map instead of scrolling the page.
 */
public class MapContainer extends RelativeLayout {

    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The request goes out on the down event, before the ScrollView can see a move and
                // take the gesture.
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Releasing it here lets later touches outside the map scroll the page again.
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

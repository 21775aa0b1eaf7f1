/*
 * A ViewPager whose touch interception catches an IllegalArgumentException from the base class and
 * reports the event as not intercepted. Both constructors pass straight through to ViewPager.
 */
package com.example.cswhttext.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable images: a pinch that ends outside the pager can make ViewPager throw
 * "pointerIndex out of range" while intercepting touches; such an event is ignored here.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view, such as a zoomed image,
            // instead of starting a page drag.
            return false;
        }
    }
}

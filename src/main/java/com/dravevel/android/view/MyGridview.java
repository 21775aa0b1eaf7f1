/*
 * onMeasure ignores the height spec it is given and passes GridView a large AT_MOST height
 * instead, so GridView sizes itself to the sum of its rows.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures to the full height of all its rows, so it can sit inside a ScrollView
 * or a list row without scrolling by itself.
 */
public class MyGridview extends GridView {

    public MyGridview(Context context) {
        super(context);
    }

    public MyGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the size bits of a MeasureSpec,
        // whose top two bits hold the mode; AT_MOST with it lets every row count.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

/*
 * Adds no code of its own: only the context constructor is exposed, and all measuring and layout
 * come from LinearLayoutManager.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for RecyclerViews placed inside a ScrollView. It relies on the layout
 * manager's auto-measure: given an unbounded height it lays out and measures every row, so the
 * RecyclerView wraps all its items instead of scrolling them.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to TravelnotesAdapter, so search results are bound exactly like the travel-note
 * list.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;

/**
 * Rows of the travel-note search screen, shown as travel notes.
 */
public class TravlesSearchAdapter extends TravelnotesAdapter {

    public TravlesSearchAdapter(Context context) {
        super(context);
    }
}

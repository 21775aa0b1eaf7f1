/*
 * Adds a self-repeating delayed task to MyViewPagerAdapter that advances the pager every DELAY
 * milliseconds and wraps from the last page to the first.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * A pager over ready-made pages that turns to the next page every few seconds, back to the first
 * after the last, for as long as it is the pager's adapter.
 */
public class HotelViewPagerAdapter extends MyViewPagerAdapter {

    private static final int DELAY = 4000;

    public HotelViewPagerAdapter(Context context, List<? extends View> views, final ViewPager pager) {
        super(context, views);
        pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once another adapter is set, the task stops rescheduling itself.
                if (pager.getAdapter() == HotelViewPagerAdapter.this) {
                    if (getCount() > 1) {
                        // Worked: with 3 pages and page 2 shown, (2 + 1) % 3 gives page 0.
                        pager.setCurrentItem((pager.getCurrentItem() + 1) % getCount());
                    }
                    pager.postDelayed(this, DELAY);
                }
            }
        }, DELAY);
    }
}

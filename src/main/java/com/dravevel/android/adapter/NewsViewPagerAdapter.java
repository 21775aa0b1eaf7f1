/*
 * Combines HotelViewPagerAdapter's timed page turning with an indicator row: each selected page,
 * whether reached by the timer or by a swipe, gets the main-coloured dot and all other dots turn
 * grey.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * The headline ticker: turns through the headline views by itself and moves the highlight to the
 * indicator dot of the page shown.
 */
public class NewsViewPagerAdapter extends HotelViewPagerAdapter {

    public NewsViewPagerAdapter(Context context, List<TextView> views, ViewPager pager, final List<ImageView> indicators) {
        super(context, views, pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicators.size(); i++) {
                    // Dots are matched to pages by index, so both lists must be in the same order.
                    indicators.get(i).setImageResource(i == position ? R.drawable.shape_main_radius : R.drawable.shape_gray_radius);
                }
            }
        });
    }
}

/*
 * Feeds OrderActivity's pager from a prepared list of fragments; the page count is the list size.
 */
package com.dravevel.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of OrderActivity, one fragment each, in list order.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when its manager does not yet hold a
        // fragment for it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

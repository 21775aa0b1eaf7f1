/*
 * Serves a fixed list of prebuilt views as pager pages: each page's object is its view, added to
 * the container when shown and removed when dropped, while the list keeps the view for reuse.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pager over ready-made page views, such as the pages of a module grid.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private final List<? extends View> views;

    public MyViewPagerAdapter(Context context, List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a page matches its object by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A page may still sit in a pager that an earlier adapter filled.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; the view stays in the list and is added again if the page
        // returns.
        container.removeView((View) object);
    }
}

/*
 * Adds a page-change listener on top of MyViewPagerAdapter so the row of section titles tracks the
 * pager. On each selected page it restyles every title, marking only the one at that position, and
 * then hands the position to the caller's callback.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dravevel.android.common.Utils;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * The pager of a tabbed section (scenic spots, hotels, routes...). When a page is shown, its
 * title is marked: with selectTitles by setSelected, otherwise in the main colour over a main
 * line (the others black over a grey line, each line a title wide); then the caller is told.
 */
public class HotViewPagerAdapter extends MyViewPagerAdapter {

    /**
     * Called after the titles are restyled; the adapter calls it on every selection without a null
     * check, so a callback must be given.
     */
    public interface SelectedPageCall {
        void selectedPageCall(int position);
    }

    public HotViewPagerAdapter(final Context context, List<View> views, ViewPager pager, final List<TextView> titles,
                               final int screenWidth, final boolean selectTitles, final SelectedPageCall call) {
        super(context, views);
        // Only selections made after this point restyle the titles; until the first change they
        // keep whatever look they already have.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < titles.size(); i++) {
                    TextView title = titles.get(i);
                    if (selectTitles) {
                        // Titles and pages share an index: the i-th title belongs to the i-th
                        // page.
                        title.setSelected(i == position);
                    } else {
                        Drawable line = ContextCompat.getDrawable(context, i == position ? R.drawable.shape_line_main : R.drawable.shape_line_gray);
                        // Each underline is screenWidth divided by the title count: 1080 px over 4
                        // titles gives 270 px.
                        line.setBounds(0, 0, screenWidth / titles.size(), line.getMinimumHeight());
                        title.setTextColor(ContextCompat.getColor(context, i == position ? R.color.main : R.color.main_black));
                        title.setCompoundDrawablePadding(Utils.dip2px(context, 10));
                        title.setCompoundDrawables(null, null, null, line);
                    }
                }
                call.selectedPageCall(position);
            }
        });
    }
}

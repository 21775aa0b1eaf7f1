/*
 * Fills a grid of keyword chips from a list of strings, using the item_search_keyword layout.
 */
package com.dravevel.android.adapter.CommonAdapter;

import android.content.Context;

import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Grid of search keywords (history, hot sights, regions), one chip per string of the caller's list.
 */
public class MygridviewSearchAdapter extends CommonAdapter<String> {

    public MygridviewSearchAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_search_keyword);
    }

    @Override
    public void convert(ViewHolder holder, String keyword) {
        // Each chip only takes its text, so a recycled chip simply shows the new keyword.
        holder.setText(R.id.item_search_keyword, keyword);
    }
}

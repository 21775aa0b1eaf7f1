/*
 * Adapts guide maps to GuideRowHolder rows, passing each map's path as the cover and its name as
 * the title. The summary is HTML and is parsed with Html.fromHtml before it is shown.
 */
package com.dravevel.android.adapter.guide;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.GuideBean;

/**
 * Rows of the guide-tour list: each guide map's cover, name and HTML summary.
 */
public class GuideAdapter extends RecyclerBaseAdapter<GuideBean, GuideRowHolder> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        GuideBean guide = list.get(position);
        // Concatenating "" always hands fromHtml a non-null String; a null summary becomes the
        // text "null".
        holder.bind(guide.getPath(), guide.getName(), Html.fromHtml(guide.getSummary() + ""));
    }
}

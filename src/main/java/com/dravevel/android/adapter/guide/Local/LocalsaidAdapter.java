/*
 * Adapts local tips to GuideRowHolder rows, passing cover, title and content straight through; a
 * tip without a cover shows as text only because bind hides the image.
 */
package com.dravevel.android.adapter.guide.Local;

import android.content.Context;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.LocalSaidBean;

/**
 * Rows of one "本地人说" tab: the tip's cover, title and text.
 */
public class LocalsaidAdapter extends RecyclerBaseAdapter<LocalSaidBean, GuideRowHolder> {

    public LocalsaidAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        LocalSaidBean said = list.get(position);
        // The content is set as plain text, not parsed as HTML the way GuideAdapter parses its
        // summaries.
        holder.bind(said.getCover(), said.getTitle(), said.getContent());
    }
}

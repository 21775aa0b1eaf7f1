/*
 * Adapts guide search results to text-only GuideRowHolder rows. The info line is built from
 * labelled sex, certificate number and level fields, separated by two spaces.
 */
package com.dravevel.android.adapter.guide;

import android.content.Context;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.GuideListBean;

/**
 * Rows of the guide search: a guide's name, sex, certificate number and level.
 */
public class GuidequeryAdapter extends RecyclerBaseAdapter<GuideListBean, GuideRowHolder> {

    public GuidequeryAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        GuideListBean guide = list.get(position);
        // Passing null as the cover makes bind hide the image view.
        holder.bind(null, guide.getName(),
                "导游性别:" + guide.getSex() + "  导游证号:" + guide.getNumber() + "  导游等级:" + guide.getLevel());
    }
}

/*
 * Shows each nearby stop as a row with no icon. The title joins the stop name and its distance in
 * metres, and the subtitle is the stop's lines text.
 */
package com.dravevel.android.adapter.guide.travelassistant.bus;

import android.content.Context;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.travels.NearBusListBean;

/**
 * The bus stops near the user: name, distance and the lines that stop there.
 */
public class NearbusstationAdapter extends RecyclerBaseAdapter<NearBusListBean, GuideRowHolder> {

    public NearbusstationAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        NearBusListBean stop = list.get(position);
        // The distance is added as given; for example, name "X" and distance 120 give "X  120米".
        holder.bind(null, stop.getName() + "  " + stop.getDistance() + "米", stop.getLines());
    }
}

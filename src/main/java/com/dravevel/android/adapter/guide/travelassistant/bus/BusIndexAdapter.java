/*
 * Shows each segment of one bus plan as a GuideRowHolder row with no icon. The line name is the
 * title, and the boarding and alighting stops with a stop count form the subtitle.
 */
package com.dravevel.android.adapter.guide.travelassistant.bus;

import android.content.Context;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.travels.bus.Transits;

/**
 * The rides of one bus plan: the line, where to get on and off, and the number of stops.
 */
public class BusIndexAdapter extends RecyclerBaseAdapter<Transits.Segment, GuideRowHolder> {

    public BusIndexAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        Transits.Segment segment = list.get(position);
        // The count shown is getViaNum plus one; for example, via number 3 with stops "A" and "B"
        // gives "A → B  4站".
        holder.bind(null, segment.getBusName(), segment.getDepartureStop() + " → " + segment.getArrivalStop()
                + "  " + (segment.getViaNum() + 1) + "站");
    }
}

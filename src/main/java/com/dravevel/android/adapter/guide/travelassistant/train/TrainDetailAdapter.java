/*
 * Shows a train's stops as rows with no icon. The stop number and station name form the title, and
 * the arrival and departure times form the subtitle.
 */
package com.dravevel.android.adapter.guide.travelassistant.train;

import android.content.Context;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.travels.TrainDetailBean;

/**
 * The stops of a train: number, station, arrival and departure.
 */
public class TrainDetailAdapter extends RecyclerBaseAdapter<TrainDetailBean.Stop, GuideRowHolder> {

    public TrainDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        TrainDetailBean.Stop stop = list.get(position);
        // The times are shown as the bean gives them; for example, arrive "08:10" and start
        // "08:15" give "到 08:10  开 08:15".
        holder.bind(null, stop.getStationNo() + "  " + stop.getStationName(),
                "到 " + stop.getArriveTime() + "  开 " + stop.getStartTime());
    }
}

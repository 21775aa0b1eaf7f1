/*
 * Lists the trains found for one day. Binding builds the title from the train code, the departure
 * and arrival times and the two stations, and the subtitle from the run time followed by each seat
 * class with its price. A tap opens TrainDetailActivity with the train bean and the two station
 * codes, which it copies from the intent of the hosting activity.
 */
package com.dravevel.android.adapter.guide.travelassistant.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.travels.TrainListBean;
import com.dravevel.android.ui.guide.travelassistant.train.TrainDetailActivity;

/**
 * The trains of a day: code, times, stations and seat prices. A train opens its detail with
 * the station codes of the search (LOCATION1, LOCATION2 of the hosting screen).
 */
public class TrainSelectTimeAdapter extends RecyclerBaseAdapter<TrainListBean, GuideRowHolder> {

    public TrainSelectTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        final TrainListBean train = list.get(position);
        // The subtitle always starts with the run time, and each seat is added after two spaces;
        // for example, "历时5:30  A ¥100  B ¥160".
        StringBuilder seats = new StringBuilder("历时" + train.getRunTime());
        // A train without a seat list shows only its run time.
        if (train.getSeatList() != null) {
            for (TrainListBean.Seat seat : train.getSeatList()) {
                seats.append("  ").append(seat.getSeatName()).append(" ¥").append(seat.getPrice());
            }
        }
        holder.bind(null, train.getTrainCode() + "  " + train.getDeptTime() + " " + train.getDeptStationName()
                + " → " + train.getArrTime() + " " + train.getArrStationName(), seats);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context has to be the hosting Activity, because the station codes are read
                // from the intent that started it; any other context fails this cast.
                Intent host = ((Activity) context).getIntent();
                Intent intent = new Intent(context, TrainDetailActivity.class);
                // The bean is put in as an extra object, so TrainListBean must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("BEAN", train);
                intent.putExtra("LOCATION1", host.getStringExtra("LOCATION1"));
                intent.putExtra("LOCATION2", host.getStringExtra("LOCATION2"));
                context.startActivity(intent);
            }
        });
    }
}

/*
 * Lists the transit plans returned by one bus search. Each row joins the plan's bus names with
 * arrows and shows the duration and walking distance. A tap serialises the whole plan to JSON and
 * passes it, with the search's value, to BusIndexActivity.
 */
package com.dravevel.android.adapter.guide.travelassistant.bus;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.travels.bus.Transits;
import com.dravevel.android.ui.guide.travelassistant.bus.BusIndexActivity;
import com.dravevel.android.utils.DistanceUtils;
import com.dravevel.android.utils.TimerUtils;
import com.google.gson.Gson;

/**
 * The bus plans of a search: lines, time and walk. A plan opens in BusIndexActivity with the
 * "start,end" value as tag and the plan as JSON.
 */
public class QueryresultAdapter extends RecyclerBaseAdapter<Transits, GuideRowHolder> {

    /**
     * The search's "start,end" text, set by the host through setValue. A tap passes it on as it
     * is, so it is null if setValue was never called.
     */
    private String value;

    public QueryresultAdapter(Context context) {
        super(context);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        final Transits transits = list.get(position);
        // Bus names are joined as "1 → 2"; the duration and distance text comes from TimerUtils
        // and DistanceUtils as returned, followed by the 千米 unit.
        holder.bind(null, TextUtils.join(" → ", transits.getBusList()), TimerUtils.format(transits.getDuration())
                + "  步行" + DistanceUtils.formatKm(transits.getWalking_distance()) + "千米");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusIndexActivity.class);
                intent.putExtra("tag", value);
                // The plan travels as a Gson JSON string, so the receiving screen has to parse it
                // back into Transits.
                intent.putExtra("CONTENT", new Gson().toJson(transits));
                context.startActivity(intent);
            }
        });
    }
}

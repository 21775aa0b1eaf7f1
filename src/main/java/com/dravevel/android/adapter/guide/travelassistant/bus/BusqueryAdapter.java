/*
 * Turns stored search-history strings into rows that can be tapped. Binding splits each string
 * into a start place, an end place and a city, and a tap opens QueryresultActivity with the same
 * names, locations and city, so the search runs again.
 */
package com.dravevel.android.adapter.guide.travelassistant.bus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.ui.guide.travelassistant.bus.QueryresultActivity;

/**
 * The bus searches made before, each stored as "start|startLoc--end|endLoc--city". A row
 * shows "start → end" and runs that search again.
 */
public class BusqueryAdapter extends RecyclerBaseAdapter<String, GuideRowHolder> {

    public BusqueryAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        // The "--" split gives three parts; each place part is then split on "|" into name and
        // location. For example, "A|x1--B|x2--C" gives start {"A","x1"}, end {"B","x2"}, city "C",
        // and the row shows "A → B".
        String[] parts = list.get(position).split("--");
        // The "|" is escaped because split takes a regular expression, in which a bare "|" matches
        // the empty string.
        final String[] start = parts[0].split("\\|");
        final String[] end = parts[1].split("\\|");
        final String city = parts[2];
        holder.bind(null, start[0] + " → " + end[0], city);
        // The listener is set again on every bind, so a recycled row reruns its current search and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QueryresultActivity.class);
                // The tag joins the two names with a comma, e.g. "A,B"; the two locations go
                // separately as LOCATION1 and LOCATION2.
                intent.putExtra("tag", start[0] + "," + end[0]);
                intent.putExtra("CONTENT", city);
                intent.putExtra("LOCATION1", start[1]);
                intent.putExtra("LOCATION2", end[1]);
                context.startActivity(intent);
            }
        });
    }
}

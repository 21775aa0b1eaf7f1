/*
 * Adapts monitored spots to GuideRowHolder rows with a picture, the name and a fixed 实时监控 label. A
 * tap starts VideoPlayActivity with the spot's monitor path in the CONTENT extra. The item is
 * captured as final so the listener uses the item this row was bound to.
 */
package com.dravevel.android.adapter.guide.scenery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.ui.VideoPlayActivity;

/**
 * Rows of the scenery list: picture and name of each monitored spot; a tap plays its live
 * video.
 */
public class SceneryListAdapter extends RecyclerBaseAdapter<SceneryListBean, GuideRowHolder> {

    public SceneryListAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        final SceneryListBean scenery = list.get(position);
        holder.bind(scenery.getPicture(), scenery.getName(), "实时监控");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra returns the intent, which lets the chain build and start it in one
                // statement.
                context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("CONTENT", scenery.getMonitorPath()));
            }
        });
    }
}

/*
 * Lists map points (MarketBean) next to a map view. Each row shows the point's name with a left
 * icon that all rows share, plus an audio label, and tapping a row toggles the info window of the
 * map marker found under the same name. The icon only appears after setDrawableID has been called,
 * and clicks only act after setMapView has been called; until then the icon id stays 0 and mapView
 * stays null.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.dravevel.android.entity.MarketBean;
import com.dravevel.android.view.mapview.MyMapView;
import com.dravevel.common.hubei.R;

/**
 * 地图模式列表列表适配器
 */

public class MapInformationMenuListAdapter extends RecyclerBaseAdapter<MarketBean, MapInformationMenuListAdapter.MyHolder> {
    private MyMapView mapView;
    private int drawableID;

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    public MapInformationMenuListAdapter(Context context) {
        super(context);
    }

    public void setMapView(MyMapView mapView) {
        this.mapView = mapView;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView mTv;
        TextView txtAudio;

        public MyHolder(View itemView) {
            super(itemView);
            mTv = (TextView) itemView.findViewById(R.id.txt_content);
            txtAudio = (TextView) itemView.findViewById(R.id.txt_audio);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.guide_adapter_mapinformationmenu, parent, false);
        MyHolder viewHolder = new MyHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final MarketBean bean = list.get(position);
        // The same icon id is applied to every row. An id of 0 means no drawable, so rows show no
        // icon until setDrawableID is called.
        holder.mTv.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0);
        holder.mTv.setText(bean.getName());
        // The audio label is shown only when the audio path contains a character that is not a
        // digit; a digits-only path hides it.
        holder.txtAudio.setVisibility(TextUtils.isDigitsOnly(bean.getAudioPath()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setMapView has been called.
                if (mapView != null) {
                    // The marker is found by the point's name, not by its list position. If no
                    // marker matches, the tap has no effect.
                    Marker marker = mapView.getMarket(bean.getName());
                    if (marker != null) {
                        // Each tap flips the info window state, so a second tap on the same row
                        // hides the window again.
                        if (marker.isInfoWindowShown()) {
                            marker.hideInfoWindow();
                        } else {
                            marker.showInfoWindow();
                        }
                    }
                }
            }
        });
    }
}

/*
 * Adapts panoramas to GuideRowHolder cells with a cover and a name. A tap passes the panorama's
 * URL to RequestHtmlData.hrefHtml, so the page opens from the URL alone rather than through
 * hrefHtmlPage's type and id.
 */
package com.dravevel.android.adapter.guide.panorama;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.PanoramaListBean;
import com.dravevel.android.http.RequestHtmlData;

/**
 * Cells of the 720° panorama grid: cover and name; a tap opens the panorama page.
 */
public class PanoramaAdapter extends RecyclerBaseAdapter<PanoramaListBean, GuideRowHolder> {

    public PanoramaAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        final PanoramaListBean panorama = list.get(position);
        // An empty info text is passed on purpose, so a recycled cell does not keep another item's
        // details.
        holder.bind(panorama.getCover(), panorama.getName(), "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestHtmlData.hrefHtml(panorama.getUrl());
            }
        });
    }
}

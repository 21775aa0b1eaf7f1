/*
 * Binds the reorder screen's content items into grid cells built from adapter_travels_sort; the
 * list, inflater and context come from RecyclerBaseAdapter. Each bind shows either the image view
 * or the text view according to the item's isImg flag, loads the image through Glide for image
 * items, and marks the title item through the cell's selected state.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.common.hubei.R;

/**
 * Grid cells of the reorder screen: an image shows itself, other items their text; the title
 * cell is marked, as it stays first.
 */
public class TravelsSortAdapter extends RecyclerBaseAdapter<TravelsContentBean, TravelsSortAdapter.Holder> {

    public TravelsSortAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.adapter_travels_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TravelsContentBean bean = list.get(position);
        // Both visibilities are set on every bind because holders are recycled, so a cell that
        // last showed an image must hide it again when it is given a text item.
        holder.img_pic.setVisibility(bean.isImg ? View.VISIBLE : View.GONE);
        holder.txt_content.setVisibility(bean.isImg ? View.GONE : View.VISIBLE);
        holder.txt_content.setText(bean.getValue());
        // Set on every bind, so a recycled cell that held the title loses the mark when it is
        // given another item.
        holder.itemView.setSelected(bean.isTitle);
        if (bean.isImg) {
            // Only image items start a Glide load; a text item leaves its image view hidden and
            // does not load into it.
            Glide.with(context).load(bean.getImg()).into(holder.img_pic);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView img_pic;
        final TextView txt_content;

        /**
         * Both views are looked up once per cell, and every later bind reuses them.
         */
        Holder(View itemView) {
            super(itemView);
            img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
        }
    }
}

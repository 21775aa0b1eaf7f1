/*
 * Shows a grid of evidence pictures in item_guide_image cells, loading each non-empty string with
 * Glide. An empty or null string is treated as the "+" cell. The picking grids of the complaint
 * and opinion forms build on it by adding tap handling, and the submit preview builds on it by
 * filtering.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.common.hubei.R;

/**
 * Picture grid of a complaint's evidence: each item is an image URL or local path. An empty
 * item shows the "+" cell the picking grids end with.
 */
public class ComplaintdetailAdapter extends RecyclerBaseAdapter<String, ComplaintdetailAdapter.Holder> {

    public ComplaintdetailAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_guide_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = list.get(position);
        boolean add = TextUtils.isEmpty(path);
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // Clearing the image matters for recycled cells, which would otherwise keep the
            // picture of the item bound there before.
            holder.img.setImageDrawable(null);
        } else {
            Glide.with(context).load(path).into(holder.img);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        final ImageView img;
        final View add;

        /**
         * Caches the picture view and the "+" label once, so binding does not look them up again.
         */
        Holder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_pic);
            add = itemView.findViewById(R.id.txt_add);
        }
    }
}

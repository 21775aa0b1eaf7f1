/*
 * Provides the one row holder that the guide-section adapters share. It inflates item_guide_row
 * and caches the cover, name and info views, and bind fills them from a cover URL and two texts.
 * Adapters pass null or "" as the cover to get a text-only row.
 */
package com.dravevel.android.adapter.guide;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.common.hubei.R;

/**
 * Row of the guide-section lists (item_guide_row): a cover picture, shown only when there is one,
 * a name and a line of details.
 */
public class GuideRowHolder extends RecyclerView.ViewHolder {

    public final ImageView cover;
    public final TextView name;
    public final TextView info;

    public GuideRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_row, parent, false));
        cover = (ImageView) itemView.findViewById(R.id.img_cover);
        name = (TextView) itemView.findViewById(R.id.txt_name);
        info = (TextView) itemView.findViewById(R.id.txt_info);
    }

    public void bind(String coverUrl, CharSequence name, CharSequence info) {
        // Visibility is set on every bind, not only when a cover exists, so a recycled row that
        // showed a picture hides it when the new item has none.
        cover.setVisibility(TextUtils.isEmpty(coverUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(itemView.getContext()).load(coverUrl).into(cover);
        }
        this.name.setText(name);
        this.info.setText(info);
    }
}

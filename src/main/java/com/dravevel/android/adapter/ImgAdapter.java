/*
 * Supplies a grid with one ImageView per image URL, each 80 dp high and filled by Glide.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Utils;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * The picture grid of a news row: one cropped image per URL.
 */
public class ImgAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> imgs;

    public ImgAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is one of the ImageViews made below, so the cast holds and its size and
        // scale type are already set.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 80)));
        }
        // Glide replaces any earlier load on a reused view, so a scrolled cell does not show an
        // older URL; only a placeholder is set, with no error picture.
        Glide.with(context).load(imgs.get(position)).placeholder(R.mipmap.banner_default).into(image);
        return image;
    }
}

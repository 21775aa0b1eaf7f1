/*
 * Binds scenic spots into a card, and also owns bindCard, the static helper the hotel, route and
 * travel-note adapters use to fill item_scenic_index_two. Each caller supplies a picture URL, a
 * name, a detail line and a click listener. Here the detail line is the spot's summary, and a tap
 * opens the spot through RequestHtmlData.hrefHtmlPage under Constant.SCENIC.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Scenic spot cards of the second home page: a large picture, the name and the summary; a card
 * opens the spot's page.
 */
public class PageTwoScenicAdapter extends CommonAdapter<ScenicEntity> {

    public PageTwoScenicAdapter(Context context, List<ScenicEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /** Fills a card of item_scenic_index_two; the second home page's other cards use it too. */
    static void bindCard(Context context, ViewHolder holder, String img, String name, String content, View.OnClickListener open) {
        // Glide shows banner_default while loading and when the load fails, so a recycled card's
        // previous picture is replaced straight away.
        Glide.with(context).load(img).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_two_img));
        holder.setText(R.id.item_two_name, name);
        holder.setText(R.id.item_two_content, content);
        // The listener goes on item_two_ll, which makes the whole card the tap target, and each
        // bind replaces the listener the row had before.
        holder.setOnClickListener(R.id.item_two_ll, open);
    }

    @Override
    public void convert(ViewHolder holder, final ScenicEntity scenic) {
        bindCard(mContext, holder, scenic.getPicture(), scenic.getName(), scenic.getSummary(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestHtmlData.hrefHtmlPage(Constant.SCENIC, scenic.getId(), scenic.getName(), scenic.getSummary(), scenic.getPicture(),
                        scenic.getResourcecode(), true);
            }
        });
    }
}

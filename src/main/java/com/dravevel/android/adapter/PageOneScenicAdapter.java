/*
 * Binds scenic spot entities to rows: convert fills the name, level, score and a round-cornered
 * picture, adds a star rating only on the xazxwApp site, switches between price and free, and lets
 * the row's container open the spot's page with its id, name, summary, picture and resource code.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Scenic spot rows: picture, name, level, score, ticket price or free, comments, products,
 * address and a recommend badge; a row opens the spot's page.
 */
public class PageOneScenicAdapter extends CommonAdapter<ScenicEntity> {

    public PageOneScenicAdapter(Context context, List<ScenicEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final ScenicEntity scenic) {
        holder.setText(R.id.item_scenic_name, scenic.getName());
        holder.setText(R.id.item_scenic_level, scenic.getLevelName());
        holder.setText(R.id.item_scenic_score, scenic.getCommentLevel() + "分");
        Glide.with(mContext).load(scenic.getPicture()).transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 8)))
                .placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_scenic_img));
        // Only this site's rows show and fill the rating block; on other sites it keeps the look
        // from the layout.
        if ("xazxwApp".equals(Config.SITECODE)) {
            holder.setVisible(R.id.item_scenic_spot_ll_score, true);
            holder.setText(R.id.item_scenic_spot_score, scenic.getCommentLevel() + "分");
            ((RatingBar) holder.getView(R.id.item_scenic_spot_rating)).setRating(Utils.isnotNull(scenic.getCommentLevel()) ? Float.parseFloat(scenic.getCommentLevel()) : 0);
        }
        // A spot is free when it has no price or the price is exactly "0.00"; a price of "0" or
        // "0.0" still shows as a price.
        boolean free = !Utils.isnotNull(scenic.getTicketPrice()) || "0.00".equals(scenic.getTicketPrice());
        // Both views are set on every bind, so a recycled row shows exactly one of price and free.
        holder.setVisible(R.id.item_scenic_ll_price, !free);
        holder.setVisible(R.id.item_scenic_free, free);
        // The price text is written even when its block is hidden.
        holder.setText(R.id.item_scenic_price, scenic.getTicketPrice());
        holder.setText(R.id.item_scenic_comment_total, scenic.getCommentNum() + "条评论");
        holder.setText(R.id.item_scenic_product, scenic.getProductNum() + "个相关产品");
        holder.setText(R.id.item_scenic_address, Utils.isnotNull(scenic.getAddress()) ? scenic.getAddress() : "暂无地址");
        // The badge is shown only for "1" and hidden otherwise, so recycled rows do not keep it.
        holder.setVisible(R.id.item_scenic_recommend, "1".equals(scenic.getRecommend()));
        holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestHtmlData.hrefHtmlPage(Constant.SCENIC, scenic.getId(), scenic.getName(), scenic.getSummary(), scenic.getPicture(),
                        scenic.getResourcecode(), true);
            }
        });
    }
}

/*
 * Binds a StrategyEntity to one MZBanner page: the banner calls createView for the page's view,
 * then onBind with the entity, which loads the cover, sets the title and attaches the tap.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.StrategyEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * A page of the destination's route banner for a travel strategy: cover and title; a tap opens
 * the strategy.
 */
public class BannerViewHolder implements MZViewHolder<StrategyEntity> {

    /**
     * Set by createView and read by onBind, so onBind relies on createView having run on this
     * holder first.
     */
    private View view;

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_strategy_banner, null);
        return view;
    }

    @Override
    public void onBind(Context context, int position, final StrategyEntity strategy) {
        // The default banner picture shows while loading and stays if the cover fails.
        Glide.with(context).load(strategy.getCover()).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) view.findViewById(R.id.item_strategy_img));
        ((TextView) view.findViewById(R.id.item_strategy_title)).setText(strategy.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id + "" turns whatever getId returns into a String; the entity is captured at
                // bind time, so the tap opens the strategy bound last.
                RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, strategy.getId() + "", strategy.getTitle(), strategy.getSummary(),
                        strategy.getCover(), "", true);
            }
        });
    }
}

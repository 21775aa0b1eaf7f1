/*
 * Binds news entities to hot topic rows: the cover, title and opening time are written, and a tap
 * on the cover opens the topic as a strategy page.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Hot topic rows: cover, title and opening time; the cover opens the topic's page.
 */
public class PageOneNewsAdapter extends CommonAdapter<NewsEntity> {

    public PageOneNewsAdapter(Context context, List<NewsEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final NewsEntity news) {
        Glide.with(mContext).load(news.getCover()).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_hot_topic_img));
        holder.setText(R.id.item_hot_topic_name, news.getTitle());
        holder.setText(R.id.item_hot_topic_time, news.getOpenTime());
        // Only the image listens for taps; tapping the title or time does nothing.
        holder.setOnClickListener(R.id.item_hot_topic_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other rows, the page gets the channel name and the news content,
                // along with the id made a String.
                RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, news.getId() + "", news.getChannelName(), news.getContent(), news.getCover(), "", true);
            }
        });
    }
}

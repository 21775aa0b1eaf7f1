/*
 * Binds route entities into the shared second-home-page card through
 * PageTwoScenicAdapter.bindCard. The detail line is the lowest selling price, written as "￥" +
 * price + "起", and a tap opens the route through RequestHtmlData.hrefHtmlPage under Constant.LINE.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.http.RequestHtmlData;

import java.util.List;

/**
 * Route cards of the second home page: picture, name and lowest price; a card opens the route's
 * page.
 */
public class PageTwoLineAdapter extends CommonAdapter<LineEntity> {

    public PageTwoLineAdapter(Context context, List<LineEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final LineEntity line) {
        // The cover comes from PageOneLineAdapter.cover and is kept final, so the click listener
        // passes the same picture the card loaded.
        final String cover = PageOneLineAdapter.cover(line);
        PageTwoScenicAdapter.bindCard(mContext, holder, cover, line.getProductName(), "￥" + line.getMinSellPrice() + "起", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating "" turns the numeric product id into a String, and the route
                // passes an empty resource code.
                RequestHtmlData.hrefHtmlPage(Constant.LINE, line.getProductId() + "", line.getProductName(), line.getProductName(), cover, "", true);
            }
        });
    }
}

/*
 * Binds route entities to list rows: convert writes the name, city, related count and lowest
 * price, loads the picture given by cover, and makes the row's container open the route page with
 * the product id, name and picture.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Route rows: first picture, name, city, related products and lowest price; a row opens the
 * route's page.
 */
public class PageOneLineAdapter extends CommonAdapter<LineEntity> {

    public PageOneLineAdapter(Context context, List<LineEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /** The route's first picture, or "" when it has none. */
    static String cover(LineEntity line) {
        // A null or empty image list gives "", which leaves the placeholder and error picture to
        // show.
        return line.getProductImages() != null && line.getProductImages().size() > 0 ? line.getProductImages().get(0).getSource() : "";
    }

    @Override
    public void convert(ViewHolder holder, final LineEntity line) {
        holder.setText(R.id.item_line_name, line.getProductName());
        holder.setText(R.id.item_line_address, line.getLineCity());
        holder.setText(R.id.item_line_product, line.getRelatedCount() + "个相关产品");
        holder.setText(R.id.item_line_price, line.getMinSellPrice());
        Glide.with(mContext).load(cover(line)).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_line_img));
        holder.setOnClickListener(R.id.item_line_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cover is evaluated again when the row is tapped, so it reads the route's images
                // as they are then; the product name fills both the title and the following
                // argument.
                RequestHtmlData.hrefHtmlPage(Constant.LINE, line.getProductId() + "", line.getProductName(), line.getProductName(), cover(line), "", true);
            }
        });
    }
}

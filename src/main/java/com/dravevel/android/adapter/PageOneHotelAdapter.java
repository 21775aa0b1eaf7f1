/*
 * Binds hotel entities to list rows: convert writes each field into the row, turns the level code
 * into stars through stars, shows or hides the recommend badge, and makes the row's container open
 * the hotel page with the hotel's id, name, large logo and resource code.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Hotel rows: picture, name, stars (hotelStarLevel_1 to _5, _00 unrated), score, comments,
 * products, address, lowest price and a recommend badge; a row opens the hotel's page.
 */
public class PageOneHotelAdapter extends CommonAdapter<HotelEntity> {

    public PageOneHotelAdapter(Context context, List<HotelEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /** The stars of a level code, "未分级" for _00, "" for any other code. */
    public static String stars(String level) {
        if ("hotelStarLevel_00".equals(level)) {
            return "未分级";
        }
        String prefix = "hotelStarLevel_";
        // The whole code must match, so only hotelStarLevel_1 to hotelStarLevel_5 pass; null, _0
        // or _6 fall through to "".
        if (level != null && level.matches(prefix + "[1-5]")) {
            // The digit after the prefix becomes the star count: "hotelStarLevel_3" gives '3' -
            // '0' = 3 and so "★★★".
            return "★★★★★".substring(0, level.charAt(prefix.length()) - '0');
        }
        return "";
    }

    @Override
    public void convert(ViewHolder holder, final HotelEntity hotel) {
        holder.setText(R.id.item_hotel_name, hotel.getName());
        holder.setText(R.id.item_hotel_address, Utils.isnotNull(hotel.getAddress()) ? hotel.getAddress() : "暂无地址");
        holder.setText(R.id.item_hotel_comment_total, hotel.getCommentNum() + "条评论");
        holder.setText(R.id.item_hotel_product, hotel.getProductNum() + "个相关产品");
        holder.setText(R.id.item_hotel_level, stars(hotel.getLevel()));
        holder.setText(R.id.item_hotel_score, hotel.getCommentLevel() + "分");
        // A missing price shows as "0".
        holder.setText(R.id.item_hotel_price, Utils.isnotNull(hotel.getPrices()) ? hotel.getPrices() : "0");
        Glide.with(mContext).load(hotel.getPicture()).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_hotel_img));
        // The badge is set on every bind and is visible only for "1", so a recycled row never
        // keeps another hotel's badge.
        holder.setVisible(R.id.item_hotel_recommend, "1".equals(hotel.getRecommend()));
        holder.setOnClickListener(R.id.item_hotel_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestHtmlData.hrefHtmlPage(Constant.HOTEL, hotel.getId(), hotel.getName(), hotel.getName(), hotel.getLogobig(),
                        hotel.getResourcecode(), true);
            }
        });
    }
}

/*
 * Binds hotel entities into the shared second-home-page card through
 * PageTwoScenicAdapter.bindCard, which supplies the picture, name, detail line and click handling.
 * The detail line joins the star text from PageOneHotelAdapter.stars with the address. A tap hands
 * the hotel's id, name, big logo and resource code to RequestHtmlData.hrefHtmlPage under
 * Constant.HOTEL.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.http.RequestHtmlData;

import java.util.List;

/**
 * Hotel cards of the second home page: picture, name, stars and address; a card opens the
 * hotel's page.
 */
public class PageTwoHotelAdapter extends CommonAdapter<HotelEntity> {

    public PageTwoHotelAdapter(Context context, List<HotelEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final HotelEntity hotel) {
        // A null address becomes "", and trim then drops the joining space, so a hotel with no
        // address shows only the star text.
        String content = (PageOneHotelAdapter.stars(hotel.getLevel()) + " " + (hotel.getAddress() == null ? "" : hotel.getAddress())).trim();
        PageTwoScenicAdapter.bindCard(mContext, holder, hotel.getPicture(), hotel.getName(), content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestHtmlData.hrefHtmlPage(Constant.HOTEL, hotel.getId(), hotel.getName(), hotel.getName(), hotel.getLogobig(),
                        hotel.getResourcecode(), true);
            }
        });
    }
}

/*
 * Lists hotels on the PagedListActivity base, parsed as HotelEntity and shown through
 * PageOneHotelAdapter. init() fixes the region and asks for the hotelStarLevel dictionary, whose
 * entries become the filter row. request() then sends the region, the name, the picked star level
 * and the price bounds for each page.
 */
package com.dravevel.android.ui.index;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.PageOneHotelAdapter;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Hotels of extra region (the site's when absent), filtered by star level. Opened from a
 * destination (extra type 1) it is titled 宜居住宿; the hotel search narrows it by name, minPrice
 * and maxPrice.
 */
public class HotelListActivity extends PagedListActivity<HotelEntity> {

    private String region;

    @Override
    protected void init() {
        region = getIntent().getStringExtra("region");
        // Without a region extra, the site's own region is used.
        if (region == null) {
            region = Config.REGION;
        }
        setTitleText(getIntent().getIntExtra("type", 0) == 1 ? "宜居住宿" : "酒店");
        RequestData.getDictInfo("hotelStarLevel", dictFilters());
    }

    @Override
    protected CommonAdapter<HotelEntity> adapter(List<HotelEntity> rows) {
        return new PageOneHotelAdapter(this, rows, R.layout.item_list_hotel);
    }

    @Override
    protected Class<?> rowType() {
        return HotelEntity.class;
    }

    @Override
    protected void request(HttpCallBack<HotelEntity> callBack) {
        // name, minPrice and maxPrice are read from the intent for every page, so they stay fixed
        // while filter and page change; they are null when the screen is not opened from the hotel
        // search.
        RequestData.getHotelList(region, getIntent().getStringExtra("name"), filter, getIntent().getStringExtra("minPrice"),
                getIntent().getStringExtra("maxPrice"), "", "", "", "", ROWS, page + "", "", "", "", "", "", "", "", callBack);
    }
}

/*
 * Collects a hotel name and a price range, then opens HotelListActivity with them and the site's
 * region. The range bar's callback rewrites minPrice and maxPrice as strings, with "" as the
 * maximum meaning no upper limit, and refreshes the price label on every move.
 */
package com.dravevel.android.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.rangbar.RangeSeekBar;
import com.dravevel.common.hubei.R;

/**
 * The hotel search: a name or keyword and a price range on the RangeSeekBar (¥0 to ¥1000 in
 * steps of ¥20, past ¥1000 no limit); 查询 opens the site's hotel list narrowed by them.
 */
public class HotelActivity extends BaseActivity {

    private String minPrice = "";
    private String maxPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        ((TextView) findViewById(R.id.include_title_tv)).setText("酒店");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        final TextView price = (TextView) findViewById(R.id.hotel_price);
        ((RangeSeekBar) findViewById(R.id.hotel_price_bar)).setCallBack((value, thumb) -> {
            // The bar reports 0 to 60 while a thumb (0 left, 1 right) moves: each mark of ¥200 is
            // 10, and the last mark is 不限.
            if (thumb == 0) {
                // A value of 25 gives "500"; past 50 the left thumb holds the minimum at "1000".
                minPrice = value > 50 ? "1000" : value * 20 + "";
            } else {
                // Past 50 the right thumb clears the maximum, which the label shows as 不限 and the
                // list request receives as "".
                maxPrice = value > 50 ? "" : value * 20 + "";
            }
            price.setText("价格：¥" + (minPrice.isEmpty() ? "0" : minPrice) + " - " + (maxPrice.isEmpty() ? "不限" : "¥" + maxPrice));
        });
        findViewById(R.id.hotel_search).setOnClickListener(v -> {
            Intent intent = new Intent(this, HotelListActivity.class);
            intent.putExtra("region", Config.REGION);
            // The name is trimmed and may be empty; the prices go out as the strings built by the
            // bar's callback.
            intent.putExtra("name", ((EditText) findViewById(R.id.hotel_name)).getText().toString().trim());
            intent.putExtra("minPrice", minPrice);
            intent.putExtra("maxPrice", maxPrice);
            startActivity(intent);
        });
    }
}

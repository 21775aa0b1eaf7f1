/*
 * Lists scenic spots on the PagedListActivity base, parsed as ScenicEntity and shown by
 * PageOneScenicAdapter. init() takes the region and title from the intent and asks for the scenery
 * types that fill the filter row. Each page request then sends the picked type and the region.
 */
package com.dravevel.android.ui.index;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.PageOneScenicAdapter;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Scenic spots, filtered by scenery type. Opened from a destination (extra type 1) it lists the
 * spots of extra region under the region's name (extra regionName).
 */
public class ScenicListActivity extends PagedListActivity<ScenicEntity> {

    /**
     * Stays "" unless the screen is opened with type 1, so the list is otherwise not narrowed by
     * region.
     */
    private String region = "";

    @Override
    protected void init() {
        if (getIntent().getIntExtra("type", 0) == 1) {
            region = getIntent().getStringExtra("region");
            setTitleText(getIntent().getStringExtra("regionName") + "景区");
        } else {
            setTitleText("景区");
        }
        RequestData.getSceneryType(dictFilters());
    }

    @Override
    protected CommonAdapter<ScenicEntity> adapter(List<ScenicEntity> rows) {
        return new PageOneScenicAdapter(this, rows, R.layout.item_list_scenic);
    }

    @Override
    protected Class<?> rowType() {
        return ScenicEntity.class;
    }

    @Override
    protected void request(HttpCallBack<ScenicEntity> callBack) {
        RequestData.getSceneryList("", filter, region, page + "", ROWS, "", "", callBack);
    }
}

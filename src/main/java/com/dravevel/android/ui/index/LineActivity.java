/*
 * Lists travel routes on the PagedListActivity base, parsed as LineEntity and shown by
 * PageOneLineAdapter. The route types fill the filter row, and each page request carries the
 * picked type.
 */
package com.dravevel.android.ui.index;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.PageOneLineAdapter;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Travel routes, filtered by route type, under the title of extra title.
 */
public class LineActivity extends PagedListActivity<LineEntity> {

    @Override
    protected void init() {
        setTitleText(getIntent().getStringExtra("title"));
        RequestData.getLineType(dictFilters());
    }

    @Override
    protected CommonAdapter<LineEntity> adapter(List<LineEntity> rows) {
        return new PageOneLineAdapter(this, rows, R.layout.item_line_list);
    }

    @Override
    protected Class<?> rowType() {
        return LineEntity.class;
    }

    @Override
    protected void request(HttpCallBack<LineEntity> callBack) {
        // filter is "" until an option other than 全部 is picked.
        RequestData.getLineList(page + "", ROWS, "", filter, "", "", callBack);
    }
}

/*
 * Lets the user reorder guide items by dragging them in a four-column grid, then returns the new
 * order to the caller. The caller's list arrives as JSON in "array" and is loaded into
 * TravelsSortAdapter. Drag moves go through RecyclerViewItemTouchHelper, which wraps the adapter.
 * Tapping the header's menu writes the adapter's list back into "array" and finishes with
 * RESPONSE_CODE.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.TravelsSortAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.utils.RecyclerViewItemTouchHelper;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TravelsSortActivity extends BaseActivity {
    /**
     * The caller checks this result code before reading "array" from the result.
     */
    public static final int RESPONSE_CODE = 10040;
    @Bind(R.id.headView)
    HeadView headView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private TravelsSortAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_sort);
        ButterKnife.bind(this);
        headView.setTitle("排序");
        headView.setMenuShown(true);
        headView.setMenuText("保存");
        // The listener is registered before adapter is assigned. It runs only on a later tap, by
        // which time adapter is set.
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent intent = new Intent();
                Gson gson = new Gson();
                String value = gson.toJson(adapter.getList());
                intent.putExtra("array", value);
                setResult(RESPONSE_CODE, intent);
                finish();
            }
        });
        adapter = new TravelsSortAdapter(this);
        // The grid's span of 4 matches the 4 given to the item decoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));

        recyclerView.addItemDecoration(itemDecoration);
        // The callback is built from the adapter and attached to the list so that drags act on the
        // adapter's items.
        ItemTouchHelper.Callback callback = new RecyclerViewItemTouchHelper(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        Gson gson = new Gson();
        String value = getIntent().getStringExtra("array");
        // A missing or empty extra, or a null or empty parsed list, leaves the adapter empty.
        if (!TextUtils.isEmpty(value)) {
            List<TravelsContentBean> list = gson.fromJson(value, new TypeToken<List<TravelsContentBean>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {
                adapter.addAll(list);
            }
        }

    }
}

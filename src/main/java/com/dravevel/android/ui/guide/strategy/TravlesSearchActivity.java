/*
 * Shows a vertical list backed by TravlesSearchAdapter, with a divider drawn between rows.
 * onCreate sets the layout, binds the views and then configures the list. It loads no data itself,
 * so the rows come from whatever the adapter does with the activity it is given.
 */
package com.dravevel.android.ui.guide.strategy;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.TravlesSearchAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.hubei.R;

public class TravlesSearchActivity extends BaseActivity {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private TravlesSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travlessearch);
        ButterKnife.bind(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TravlesSearchAdapter(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // The divider's look comes from the shape drawable instead of the platform default.
        // DividerItemDecoration.VERTICAL matches the layout manager's orientation, which lets it
        // draw between stacked rows.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_guide_divider_1_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}

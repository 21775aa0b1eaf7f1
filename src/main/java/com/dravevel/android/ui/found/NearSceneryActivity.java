/*
 * Shows a scenic-spot list inside a pull-down view. onCreate sets the layout and binds the views,
 * then initView takes the ListView held by pullScenery and attaches an adapter over scenicList.
 * That list holds two placeholder entries, and convert writes nothing into the rows, so each row
 * shows item_list_scenic as inflated.
 */
package com.dravevel.android.ui.found;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class NearSceneryActivity extends BaseActivity {

    @Bind(R.id.pull_scenery)
    PullDownView pullScenery;
    @Bind(R.id.activity_near_scenery)
    LinearLayout activityNearScenery;

    ListView sceneryList;
    private CommonAdapter<ScenicEntity> scenicAdapter;
    private List<ScenicEntity> scenicList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_scenery);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set; initView then relies on pullScenery being non-null.
        ButterKnife.bind(this);

        initView();
    }


    public void initView(){
        sceneryList = pullScenery.getListView();
        //添加景区假数据
        ScenicEntity scenicEntity = new ScenicEntity();
        // The same entity object is added twice, so the list has two rows that refer to one
        // instance.
        scenicList.add(scenicEntity);
        scenicList.add(scenicEntity);

        scenicAdapter = new CommonAdapter<ScenicEntity>(this,scenicList,R.layout.item_list_scenic) {
            @Override
            public void convert(ViewHolder holder, ScenicEntity scenic) {

            }
        };

        sceneryList.setAdapter(scenicAdapter);
    }
}

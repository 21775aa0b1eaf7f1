/*
 * Shows one transit route that arrives as JSON under the "CONTENT" extra, which Gson parses into
 * Transits. The total time and walking distance fill two text views, and each bus entry becomes a
 * label in the flow layout. The segments go to the adapter as rows between a start header and an
 * end footer. An optional "tag" extra of the form "start,end" names those two ends and the title.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.travelassistant.bus.BusIndexAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.bus.Transits;
import com.dravevel.android.utils.DistanceUtils;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.view.DragFlowLayout;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

public class BusIndexActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.dl_view)
    DragFlowLayout dl_view;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.txt_walk)
    TextView txt_walk;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusIndexAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busindex);
        ButterKnife.bind(this);
        headView.setTitle("我的位置");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new BusIndexAdapter(this);

        // This local headView shadows the bound header field, so the code below reaches the title
        // bar through this.headView.
        View headView = LayoutInflater.from(this).inflate(R.layout.adapter_busindex_begin, null);
        TextView txt_start = (TextView) headView.findViewById(R.id.txt_start);

        View footView = LayoutInflater.from(this).inflate(R.layout.adapter_busindex_end, null);
        TextView txt_end = (TextView) footView.findViewById(R.id.txt_end);

        String tag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(tag)) {
            // The tag needs at least one comma, and only its first two parts are used. For
            // example, "A,B" gives start A, end B and title "A-B".
            String[] arr = tag.split(",");
            txt_start.setText(arr[0]);
            txt_end.setText(arr[1]);
            this.headView.setTitle(arr[0] + "-" + arr[1]);
        }

        // The header and footer are attached before the adapter is set, so the route's start and
        // end rows surround the segment rows.
        recyclerView.addHeadView(headView);
        recyclerView.addFootView(footView);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        String json = getIntent().getStringExtra("CONTENT");
        Gson gson = new Gson();
        // Gson returns null for a null or empty json string, which skips every route detail below
        // and leaves the list with only its header and footer.
        Transits transits = gson.fromJson(json, Transits.class);
        if (transits != null) {
            txt_time.setText(TimerUtils.format(transits.getDuration())
            );
            txt_walk.setText("步行" + DistanceUtils.formatKm(transits.getWalking_distance()) + "千米");

            View viewTemp = null;
            for (String ele : transits.getBusList()) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_bus_adapter_item_1, null);
                viewTemp = view;
                TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
                dl_view.addView(view);

                txt_content.setText(ele);
            }
            //隐藏最后一项的标签
            if (viewTemp != null) {
                TextView txt_tag = (TextView) viewTemp.findViewById(R.id.txt_tag);
                txt_tag.setVisibility(View.GONE);
            }

            adapter.addAll(transits.getSegments());

        }

    }
}

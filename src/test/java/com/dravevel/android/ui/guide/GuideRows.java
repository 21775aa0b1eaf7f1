package com.dravevel.android.ui.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

/** The rows a guide-section list shows, laid out on a phone-sized screen. */
public final class GuideRows {

    private GuideRows() {
    }

    public static RecyclerView laidOut(View list) {
        RecyclerView rv = list instanceof PullToRefreshXRecyclerView
                ? ((PullToRefreshXRecyclerView) list).getRefreshableView() : (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The txt_name text of each row. */
    public static List<String> names(View list) {
        RecyclerView rv = laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }
}

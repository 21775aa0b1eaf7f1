/*
 * Connects the panorama list screen's header and pull-to-refresh list fields to their views in the
 * inflated layout, and nulls both again on unbind.
 */
package com.dravevel.android.ui.guide.panorama;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

public class PanoramaListActivity$$ViewBinder<T extends PanoramaListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each required id in source and casts it to the field's type, failing with the
     * quoted field name if the view is missing.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
        target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.headView = null;
        target.pullToRefreshXRecyclerView = null;
    }
}

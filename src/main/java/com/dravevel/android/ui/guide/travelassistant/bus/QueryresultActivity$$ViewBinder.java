/*
 * Binds the header and the pull-to-refresh list of QueryresultActivity by id onto its fields,
 * failing if either view is missing, and clears both fields in unbind.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

public class QueryresultActivity$$ViewBinder<T extends QueryresultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.<HeadView>castView(view, R.id.headView, "field 'headView'");
    // The pull-to-refresh field is looked up under R.id.recyclerView, the id named in the
    // activity's @Bind.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.<PullToRefreshXRecyclerView>castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

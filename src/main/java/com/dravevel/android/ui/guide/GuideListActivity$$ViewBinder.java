/*
 * Connects a GuideListActivity to its layout: bind finds the header and the pull-to-refresh list
 * by id, casts each to its field's type and stores it, and unbind clears both fields.
 */
package com.dravevel.android.ui.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class GuideListActivity$$ViewBinder<T extends GuideListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is absent from the source.
    View headViewView = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(headViewView, R.id.headView, "field 'headView'");
    View recyclerViewView = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(recyclerViewView, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Both fields stay null after this until bind runs again.
    target.headView = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

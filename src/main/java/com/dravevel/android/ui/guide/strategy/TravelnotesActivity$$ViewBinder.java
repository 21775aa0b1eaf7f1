/*
 * Connects TravelnotesActivity to its layout. bind finds the header, the search field and the
 * pull-to-refresh list by id and casts each into the matching activity field, and unbind nulls all
 * three. The field pullToRefreshXRecyclerView is bound from the id recyclerView.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class TravelnotesActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.TravelnotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.edt_search = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

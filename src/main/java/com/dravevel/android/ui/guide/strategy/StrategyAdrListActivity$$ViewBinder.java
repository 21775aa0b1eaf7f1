/*
 * Connects StrategyAdrListActivity to its layout. bind finds the header, the search field and the
 * list by id and stores each in the activity's field, and unbind sets all three back to null. No
 * click handler is wired here.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class StrategyAdrListActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.StrategyAdrListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // Cast to the field's declared RecyclerView type, so a different view type under this id fails
    // at bind time.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.edt_search = null;
    target.recyclerView = null;
  }
}

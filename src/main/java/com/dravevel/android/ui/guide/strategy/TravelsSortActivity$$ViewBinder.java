/*
 * Looks up the sort screen's header and list views by id in the given source and stores them on
 * the target. A missing view fails at bind time and the error names the field. unbind nulls both
 * fields.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class TravelsSortActivity$$ViewBinder<T extends TravelsSortActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.recyclerView = null;
  }
}

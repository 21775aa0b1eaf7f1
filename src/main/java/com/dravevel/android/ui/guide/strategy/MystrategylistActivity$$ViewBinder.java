/*
 * Connects MystrategylistActivity to its inflated layout. bind finds the header view and the
 * pull-to-refresh list by id, casts each into the matching activity field, and wires the create
 * button to onclick_create. unbind sets the two view fields back to null.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class MystrategylistActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.MystrategylistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the quoted field if the id is absent
    // from the layout, so every bound view must exist there.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onclick_create'");
    // The debouncing listener ignores a click that comes too soon after one it just handled, so a
    // quick double tap calls onclick_create once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onclick_create(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

/*
 * Binds the list fragment's pull-to-refresh list and its empty-text view by id, and clears both
 * fields again on unbind.
 */
package com.dravevel.android.fragment.guide.local;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

public class LocalsaidListFragment$$ViewBinder<T extends LocalsaidListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_empty, "field 'txt_empty'");
    target.txt_empty = finder.castView(view, R.id.txt_empty, "field 'txt_empty'");
  }

  /**
   * Nulls both views so the fragment holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshXRecyclerView = null;
    target.txt_empty = null;
  }
}

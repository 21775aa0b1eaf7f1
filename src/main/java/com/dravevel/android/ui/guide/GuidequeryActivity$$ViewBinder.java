/*
 * Connects a GuidequeryActivity to its layout: bind finds the header, search field, empty-result
 * text and pull-to-refresh list by id and stores each in its field, then routes taps on the search
 * icon to onclick_search. unbind clears only the four fields and leaves the click listener on the
 * icon.
 */
package com.dravevel.android.ui.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class GuidequeryActivity$$ViewBinder<T extends GuidequeryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View headViewView = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(headViewView, R.id.headView, "field 'headView'");
    View searchEditView = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(searchEditView, R.id.edt_search, "field 'edt_search'");
    View emptyTextView = finder.findRequiredView(source, R.id.txt_empty, "field 'txt_empty'");
    target.txt_empty = finder.castView(emptyTextView, R.id.txt_empty, "field 'txt_empty'");
    View recyclerViewView = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(recyclerViewView, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    View searchButtonView = finder.findRequiredView(source, R.id.img_search, "method 'onclick_search'");
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so a
    // double tap starts one search rather than two.
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_search(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.edt_search = null;
    target.txt_empty = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

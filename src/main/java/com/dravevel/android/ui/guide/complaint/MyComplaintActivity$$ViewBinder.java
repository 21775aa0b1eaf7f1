/*
 * Binds five fields of the complaint-list activity and hooks three buttons to its click methods:
 * the two status radio buttons, and the new-complaint button, which gets a listener but no field.
 * The pull-to-refresh wrapper is found under R.id.recyclerView and stored in
 * pullToRefreshXRecyclerView. Each listener is a ButterKnife DebouncingOnClickListener, so taps
 * that follow one another too quickly do not each reach the activity.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class MyComplaintActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.complaint.MyComplaintActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.rbtn_finish, "field 'rbtn_finish' and method 'onclick_finish'");
    target.rbtn_finish = finder.castView(view, R.id.rbtn_finish, "field 'rbtn_finish'");
    // The listener captures the final target, so clicks call into the activity instance that was
    // passed to bind.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_unfinish, "field 'rbtn_unfinish' and method 'onclick_unfinish'");
    target.rbtn_unfinish = finder.castView(view, R.id.rbtn_unfinish, "field 'rbtn_unfinish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_unfinish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nodatadd_va, "field 'noDataAnimator'");
    target.noDataAnimator = finder.castView(view, R.id.nodatadd_va, "field 'noDataAnimator'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_complaint, "method 'onclick_complaint'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_complaint(p0);
        }
      });
  }

  /**
   * Only the five fields are nulled; the three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.rbtn_finish = null;
    target.rbtn_unfinish = null;
    target.noDataAnimator = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

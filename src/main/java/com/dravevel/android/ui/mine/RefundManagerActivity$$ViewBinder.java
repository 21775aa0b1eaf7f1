/*
 * Connects RefundManagerActivity to its inflated layout for ButterKnife. bind looks up six views
 * by id, casts each one to the type of its matching field and stores it on the activity. unbind
 * sets the same six fields back to null. findRequiredView fails with the given description if an
 * id is absent, so every one of these views must exist in the layout.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

public class RefundManagerActivity$$ViewBinder<T extends RefundManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // Only the back button gets a listener. DebouncingOnClickListener drops clicks that follow too
    // closely on one already being handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.pull_refund_list, "field 'pullRefundList'");
    target.pullRefundList = finder.castView(view, R.id.pull_refund_list, "field 'pullRefundList'");
    view = finder.findRequiredView(source, R.id.include_no_data_name, "field 'includeNoDataName'");
    target.includeNoDataName = finder.castView(view, R.id.include_no_data_name, "field 'includeNoDataName'");
    view = finder.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
    target.framelayoutTabindex = finder.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
    view = finder.findRequiredView(source, R.id.animator_refund, "field 'animatorRefund'");
    target.animatorRefund = finder.castView(view, R.id.animator_refund, "field 'animatorRefund'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not touch these views. The click listener set in bind stays
    // on the view itself and is not removed here.
    target.includeTitleIbLeft = null;
    target.includeTitleTv = null;
    target.pullRefundList = null;
    target.includeNoDataName = null;
    target.framelayoutTabindex = null;
    target.animatorRefund = null;
  }
}

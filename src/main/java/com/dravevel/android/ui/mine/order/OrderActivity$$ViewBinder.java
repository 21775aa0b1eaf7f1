/*
 * Binds OrderActivity's views and click handlers through ButterKnife, then clears those references
 * again. bind looks up each view in the source by resource id, casts it to the field's declared
 * type and stores it on the target. It also wires the back button and the title text to the
 * activity's onClick. unbind is meant to be called after bind, and it nulls the same twelve
 * fields.
 */
package com.dravevel.android.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

/**
 * T is bounded by OrderActivity so the binder can write that activity's package-private fields
 * directly.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored on the target before the next
    // lookup replaces it.
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_order, "field 'titleOrder' and method 'onClick'");
    target.titleOrder = finder.castView(view, R.id.title_order, "field 'titleOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are fields only and get no listener here; the activity attaches its own
    // listeners to the two radio groups.
    view = finder.findRequiredView(source, R.id.rbtn_order_all, "field 'rbtnOrderAll'");
    target.rbtnOrderAll = finder.castView(view, R.id.rbtn_order_all, "field 'rbtnOrderAll'");
    view = finder.findRequiredView(source, R.id.rbtn_order_no_pay, "field 'rbtnOrderNoPay'");
    target.rbtnOrderNoPay = finder.castView(view, R.id.rbtn_order_no_pay, "field 'rbtnOrderNoPay'");
    view = finder.findRequiredView(source, R.id.rbtn_order_no_use, "field 'rbtnOrderNoUse'");
    target.rbtnOrderNoUse = finder.castView(view, R.id.rbtn_order_no_use, "field 'rbtnOrderNoUse'");
    view = finder.findRequiredView(source, R.id.rbtn_order_no_recommend, "field 'rbtnOrderNoRecommend'");
    target.rbtnOrderNoRecommend = finder.castView(view, R.id.rbtn_order_no_recommend, "field 'rbtnOrderNoRecommend'");
    view = finder.findRequiredView(source, R.id.rbtn_order_complete, "field 'rbtnOrderComplete'");
    target.rbtnOrderComplete = finder.castView(view, R.id.rbtn_order_complete, "field 'rbtnOrderComplete'");
    view = finder.findRequiredView(source, R.id.rg_order, "field 'rgOrder'");
    target.rgOrder = finder.castView(view, R.id.rg_order, "field 'rgOrder'");
    view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpagerOrder'");
    target.viewpagerOrder = finder.castView(view, R.id.viewpager_order, "field 'viewpagerOrder'");
    view = finder.findRequiredView(source, R.id.activity_up, "field 'activityUp'");
    target.activityUp = finder.castView(view, R.id.activity_up, "field 'activityUp'");
    view = finder.findRequiredView(source, R.id.rg_order_type, "field 'rgOrderType'");
    target.rgOrderType = finder.castView(view, R.id.rg_order_type, "field 'rgOrderType'");
    view = finder.findRequiredView(source, R.id.ll_all_order, "field 'll_all_order'");
    target.ll_all_order = finder.castView(view, R.id.ll_all_order, "field 'll_all_order'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be collected once the activity no longer needs
    // them; it must cover the same fields that bind sets.
    target.includeTitleIbLeft = null;
    target.titleOrder = null;
    target.rbtnOrderAll = null;
    target.rbtnOrderNoPay = null;
    target.rbtnOrderNoUse = null;
    target.rbtnOrderNoRecommend = null;
    target.rbtnOrderComplete = null;
    target.rgOrder = null;
    target.viewpagerOrder = null;
    target.activityUp = null;
    target.rgOrderType = null;
    target.ll_all_order = null;
  }
}

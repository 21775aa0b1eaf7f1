/*
 * Wires the views of IndexMineActivity's layout into that activity's fields and attaches click
 * handlers, for ButterKnife to call. bind looks up each id in source, casts it into its field and,
 * for clickable ids, sets a debouncing listener that forwards the clicked view to target.onClick,
 * or to target.onViewClicked for the login row. Two ids get only a listener and no field. unbind
 * clears the fields again. bind can only find the views once the layout has been inflated, which
 * is why the activity calls ButterKnife.bind after setContentView.
 */
package com.dravevel.xian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

/**
 * The type parameter lets this one binder serve IndexMineActivity and any subclass, since every
 * access goes through target's inherited fields and methods.
 */
public class IndexMineActivity$$ViewBinder<T extends IndexMineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to store
    // it and, where needed, attach its listener.
    View view;
    // findRequiredView fails with an exception whose message includes the given description if the
    // id is absent from source, so a layout without any of these ids makes bind throw rather than
    // leave a field null.
    view = finder.findRequiredView(source, R.id.tab_mine_login, "field 'tabMineLogin'");
    target.tabMineLogin = finder.castView(view, R.id.tab_mine_login, "field 'tabMineLogin'");
    view = finder.findRequiredView(source, R.id.tab_mine_setting, "field 'tabMineSetting' and method 'onClick'");
    target.tabMineSetting = finder.castView(view, R.id.tab_mine_setting, "field 'tabMineSetting'");
    // The listener holds target from the final parameter, so each tap calls back into the activity
    // that was bound, and DebouncingOnClickListener filters rapid repeated taps before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every onClick-routed view passes itself in, and onClick then tells the buttons apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_message, "field 'tabMineMessage' and method 'onClick'");
    target.tabMineMessage = finder.castView(view, R.id.tab_mine_message, "field 'tabMineMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_payment, "field 'tabMineNoPayment' and method 'onClick'");
    target.tabMineNoPayment = finder.castView(view, R.id.tab_mine_no_payment, "field 'tabMineNoPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The state views get no listener; getOrderCount only toggles their visibility to mark nonzero
    // order counts.
    view = finder.findRequiredView(source, R.id.tab_mine_no_payment_state, "field 'tabMineNoPaymentState'");
    target.tabMineNoPaymentState = finder.castView(view, R.id.tab_mine_no_payment_state, "field 'tabMineNoPaymentState'");
    view = finder.findRequiredView(source, R.id.tab_mine_no_use, "field 'tabMineNoUse' and method 'onClick'");
    target.tabMineNoUse = finder.castView(view, R.id.tab_mine_no_use, "field 'tabMineNoUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_use_state, "field 'tabMineNoUseState'");
    target.tabMineNoUseState = finder.castView(view, R.id.tab_mine_no_use_state, "field 'tabMineNoUseState'");
    view = finder.findRequiredView(source, R.id.tab_mine_no_comment, "field 'tabMineNoComment' and method 'onClick'");
    target.tabMineNoComment = finder.castView(view, R.id.tab_mine_no_comment, "field 'tabMineNoComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_comment_state, "field 'tabMineNoCommentState'");
    target.tabMineNoCommentState = finder.castView(view, R.id.tab_mine_no_comment_state, "field 'tabMineNoCommentState'");
    view = finder.findRequiredView(source, R.id.tab_mine_no_service, "field 'tabMineNoService' and method 'onClick'");
    target.tabMineNoService = finder.castView(view, R.id.tab_mine_no_service, "field 'tabMineNoService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_service_state, "field 'tabMineNoServiceState'");
    target.tabMineNoServiceState = finder.castView(view, R.id.tab_mine_no_service_state, "field 'tabMineNoServiceState'");
    view = finder.findRequiredView(source, R.id.tab_mine_order_all, "field 'tabMineOrderAll'");
    target.tabMineOrderAll = finder.castView(view, R.id.tab_mine_order_all, "field 'tabMineOrderAll'");
    view = finder.findRequiredView(source, R.id.tab_mine_login_img, "field 'tabMineLoginImg'");
    target.tabMineLoginImg = finder.castView(view, R.id.tab_mine_login_img, "field 'tabMineLoginImg'");
    // The login row is the one view sent to onViewClicked instead of onClick, matching the
    // separate @OnClick on that method.
    view = finder.findRequiredView(source, R.id.ll_tab_mine_login, "field 'llTabMineLogin' and method 'onViewClicked'");
    target.llTabMineLogin = finder.castView(view, R.id.ll_tab_mine_login, "field 'llTabMineLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tab_mine_interact and tab_mine_order_ll are found only to attach a listener, because the
    // activity declares no field for them; a missing id still throws here.
    view = finder.findRequiredView(source, R.id.tab_mine_interact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_order_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fourteen bound fields are nulled; the listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tabMineLogin = null;
    target.tabMineSetting = null;
    target.tabMineMessage = null;
    target.tabMineNoPayment = null;
    target.tabMineNoPaymentState = null;
    target.tabMineNoUse = null;
    target.tabMineNoUseState = null;
    target.tabMineNoComment = null;
    target.tabMineNoCommentState = null;
    target.tabMineNoService = null;
    target.tabMineNoServiceState = null;
    target.tabMineOrderAll = null;
    target.tabMineLoginImg = null;
    target.llTabMineLogin = null;
  }
}

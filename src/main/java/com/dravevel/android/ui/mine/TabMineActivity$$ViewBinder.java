/*
 * Connects TabMineActivity's fields and click handlers to the views of its layout. bind looks up
 * each id in the given source, casts the view to the field's declared type and stores it. It then
 * attaches click listeners that forward to the activity's handler methods; some views get only a
 * listener and no field. unbind clears the twenty stored fields again but leaves the listeners on
 * the views. The single local view variable is reused for every lookup, so each listener goes on
 * the view found just before it.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.TextViewMessage;
import com.dravevel.common.hubei.R;

/**
 * The type parameter lets the same binder fill TabMineActivity or any subclass, since it writes
 * the activity's package-visible fields directly.
 */
public class TabMineActivity$$ViewBinder<T extends TabMineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, and the quoted description names
   * the field and methods in that error, so a layout missing any of these ids fails here rather
   * than later at a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_mine_login, "field 'tabMineLogin'");
    target.tabMineLogin = finder.castView(view, R.id.tab_mine_login, "field 'tabMineLogin'");
    // The setting and message views serve two handlers: one listener calls onViewClicked first and
    // then onClick on the same click.
    view = finder.findRequiredView(source, R.id.tab_mine_setting, "field 'tabMineSetting', method 'onViewClicked', and method 'onClick'");
    target.tabMineSetting = finder.castView(view, R.id.tab_mine_setting, "field 'tabMineSetting'");
    // DebouncingOnClickListener drops further clicks on any view that uses it until the main
    // thread has run a posted re-enable, so a quick double tap triggers the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // In the shown handler, onViewClicked only acts on ll_tab_mine_login, so the screen that
        // opens for this view comes from the onClick call that follows.
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_message, "field 'tabMineMessage', method 'onViewClicked', and method 'onClick'");
    target.tabMineMessage = finder.castView(view, R.id.tab_mine_message, "field 'tabMineMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    // Each of the four order-status views forwards to onClick alone; its matching _state view is a
    // field only, with no listener.
    view = finder.findRequiredView(source, R.id.tab_mine_no_payment, "field 'tabMineNoPayment' and method 'onClick'");
    target.tabMineNoPayment = finder.castView(view, R.id.tab_mine_no_payment, "field 'tabMineNoPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_payment_state, "field 'tabMineNoPaymentState'");
    target.tabMineNoPaymentState = finder.castView(view, R.id.tab_mine_no_payment_state, "field 'tabMineNoPaymentState'");
    view = finder.findRequiredView(source, R.id.tab_mine_no_use, "field 'tabMineNoUse' and method 'onClick'");
    target.tabMineNoUse = finder.castView(view, R.id.tab_mine_no_use, "field 'tabMineNoUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_use_state, "field 'tabMineNoUseState'");
    target.tabMineNoUseState = finder.castView(view, R.id.tab_mine_no_use_state, "field 'tabMineNoUseState'");
    view = finder.findRequiredView(source, R.id.tab_mine_no_comment, "field 'tabMineNoComment' and method 'onClick'");
    target.tabMineNoComment = finder.castView(view, R.id.tab_mine_no_comment, "field 'tabMineNoComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_comment_state, "field 'tabMineNoCommentState'");
    target.tabMineNoCommentState = finder.castView(view, R.id.tab_mine_no_comment_state, "field 'tabMineNoCommentState'");
    view = finder.findRequiredView(source, R.id.tab_mine_no_service, "field 'tabMineNoService' and method 'onClick'");
    target.tabMineNoService = finder.castView(view, R.id.tab_mine_no_service, "field 'tabMineNoService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_no_service_state, "field 'tabMineNoServiceState'");
    target.tabMineNoServiceState = finder.castView(view, R.id.tab_mine_no_service_state, "field 'tabMineNoServiceState'");
    // The counters, the grid and the login image are found the same way but get no listener; the
    // activity later writes their text, adapter or image.
    view = finder.findRequiredView(source, R.id.tab_mine_upvote, "field 'tabMineUpvote'");
    target.tabMineUpvote = finder.castView(view, R.id.tab_mine_upvote, "field 'tabMineUpvote'");
    view = finder.findRequiredView(source, R.id.tab_mine_comment, "field 'tabMineComment'");
    target.tabMineComment = finder.castView(view, R.id.tab_mine_comment, "field 'tabMineComment'");
    view = finder.findRequiredView(source, R.id.tab_mine_save, "field 'tabMineSave'");
    target.tabMineSave = finder.castView(view, R.id.tab_mine_save, "field 'tabMineSave'");
    view = finder.findRequiredView(source, R.id.tab_mine_share, "field 'tabMineShare'");
    target.tabMineShare = finder.castView(view, R.id.tab_mine_share, "field 'tabMineShare'");
    view = finder.findRequiredView(source, R.id.tab_mine_apply, "field 'tabMineApply'");
    target.tabMineApply = finder.castView(view, R.id.tab_mine_apply, "field 'tabMineApply'");
    view = finder.findRequiredView(source, R.id.tab_mine_order_all, "field 'tabMineOrderAll'");
    target.tabMineOrderAll = finder.castView(view, R.id.tab_mine_order_all, "field 'tabMineOrderAll'");
    view = finder.findRequiredView(source, R.id.tab_mine_login_img, "field 'tabMineLoginImg'");
    target.tabMineLoginImg = finder.castView(view, R.id.tab_mine_login_img, "field 'tabMineLoginImg'");
    // The login row routes only through onViewClicked, which picks the login or the profile screen
    // from the stored token.
    view = finder.findRequiredView(source, R.id.ll_tab_mine_login, "field 'llTabMineLogin' and method 'onViewClicked'");
    target.llTabMineLogin = finder.castView(view, R.id.ll_tab_mine_login, "field 'llTabMineLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener is always attached. What opens depends on the static isLogin at click time.
    view = finder.findRequiredView(source, R.id.ll_complaint, "field 'll_complaint' and method 'onclick_complaint'");
    target.ll_complaint = finder.castView(view, R.id.ll_complaint, "field 'll_complaint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_complaint(p0);
      }
    });
    // From here on the views have no field: the reference exists only to attach the listener, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tab_mine_interact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_order_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_up, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_refund, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the anonymous listeners stay on the views and keep a reference to
    // the target until the views themselves are released.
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
    target.tabMineUpvote = null;
    target.tabMineComment = null;
    target.tabMineSave = null;
    target.tabMineShare = null;
    target.tabMineApply = null;
    target.tabMineOrderAll = null;
    target.tabMineLoginImg = null;
    target.llTabMineLogin = null;
    target.ll_complaint = null;
  }
}

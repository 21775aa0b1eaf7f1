/*
 * Binds ChatActivity's views to its fields by resource id and wires the title-bar back button to
 * the activity's onViewClicked. bind must run before the activity touches those fields, and unbind
 * sets the four field references back to null.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView is followed by castView into the matching field. The description string
   * names the member, so a missing view or wrong type can be reported against it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xmpp_lv_chat, "field 'xmppLvChat'");
    target.xmppLvChat = finder.castView(view, R.id.xmpp_lv_chat, "field 'xmppLvChat'");
    view = finder.findRequiredView(source, R.id.xmpp_et_input, "field 'xmppEtInput'");
    target.xmppEtInput = finder.castView(view, R.id.xmpp_et_input, "field 'xmppEtInput'");
    view = finder.findRequiredView(source, R.id.activity_chat, "field 'activityChat'");
    target.activityChat = finder.castView(view, R.id.activity_chat, "field 'activityChat'");
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The click listener on the back button is not removed here. Only the field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.xmppLvChat = null;
    target.xmppEtInput = null;
    target.activityChat = null;
    target.includeTitleTv = null;
  }
}

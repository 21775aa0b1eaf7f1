/*
 * Connects InfoActivity's layout to its fields and click handling. bind looks up each view by id
 * in source, casts it into the matching field of target and attaches click listeners. unbind
 * clears those fields again. The four clickable views all lead to the single target.onViewClicked,
 * which tells them apart by view id, so bind must run after the layout is set.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description when the id is absent from
   * source, so binding stops at the first missing view. Each castView call narrows the found View
   * to the declared field type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.pull_xmpp_info_list, "field 'pullXmppInfoList'");
    target.pullXmppInfoList = finder.castView(view, R.id.pull_xmpp_info_list, "field 'pullXmppInfoList'");
    view = finder.findRequiredView(source, R.id.xmpp_info, "field 'xmppInfo' and method 'onViewClicked'");
    target.xmppInfo = finder.castView(view, R.id.xmpp_info, "field 'xmppInfo'");
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so a quick
    // double tap does not switch tabs or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xmpp_contact, "field 'xmppContact' and method 'onViewClicked'");
    target.xmppContact = finder.castView(view, R.id.xmpp_contact, "field 'xmppContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    target.includeTitleTvRight = finder.castView(view, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    view = finder.findRequiredView(source, R.id.pull_xmpp_contact_list, "field 'pullXmppContactList'");
    target.pullXmppContactList = finder.castView(view, R.id.pull_xmpp_contact_list, "field 'pullXmppContactList'");
    view = finder.findRequiredView(source, R.id.info_black_list, "field 'infoBlackList' and method 'onViewClicked'");
    target.infoBlackList = finder.castView(view, R.id.info_black_list, "field 'infoBlackList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-bar back button gets only a listener and no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the seven view fields so target stops referencing the views; the listeners set in bind
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.includeTitleTv = null;
    target.pullXmppInfoList = null;
    target.xmppInfo = null;
    target.xmppContact = null;
    target.includeTitleTvRight = null;
    target.pullXmppContactList = null;
    target.infoBlackList = null;
  }
}

/*
 * Connects the friend info screen's views to FriendInfoActivity's fields by resource id and sends
 * clicks on three of those views to one handler. bind looks up each required view in source, casts
 * it to the field's type, and puts a debouncing click listener on the remark, title back button
 * and send views that calls target.onViewClicked. unbind only nulls the eight fields that bind set
 * and leaves the listeners attached. bind must run before the activity reads any of these fields.
 */
package com.dravevel.android.ui.mine.society;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class FriendInfoActivity$$ViewBinder<T extends FriendInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error message when the id is missing from source,
    // so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.friend_info_img, "field 'friendInfoImg'");
    target.friendInfoImg = finder.castView(view, R.id.friend_info_img, "field 'friendInfoImg'");
    view = finder.findRequiredView(source, R.id.friend_info_name, "field 'friendInfoName'");
    target.friendInfoName = finder.castView(view, R.id.friend_info_name, "field 'friendInfoName'");
    view = finder.findRequiredView(source, R.id.friend_info_nick_name, "field 'friendInfoNickName'");
    target.friendInfoNickName = finder.castView(view, R.id.friend_info_nick_name, "field 'friendInfoNickName'");
    view = finder.findRequiredView(source, R.id.friend_info_addres, "field 'friendInfoAddres'");
    target.friendInfoAddres = finder.castView(view, R.id.friend_info_addres, "field 'friendInfoAddres'");
    // The remark view is both a field and a click target, so the same found view is cast for the
    // field and then gets a listener.
    view = finder.findRequiredView(source, R.id.friend_info_remark, "field 'friendInfoRemark' and method 'onViewClicked'");
    target.friendInfoRemark = finder.castView(view, R.id.friend_info_remark, "field 'friendInfoRemark'");
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_info_join_blacklist, "field 'friendInfoJoinBlacklist'");
    target.friendInfoJoinBlacklist = finder.castView(view, R.id.friend_info_join_blacklist, "field 'friendInfoJoinBlacklist'");
    view = finder.findRequiredView(source, R.id.friend_info_sex, "field 'friendInfoSex'");
    target.friendInfoSex = finder.castView(view, R.id.friend_info_sex, "field 'friendInfoSex'");
    // The back button and send view are only click targets, with no field behind them.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_info_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; click listeners set in bind stay on their views.
    target.includeTitleTv = null;
    target.friendInfoImg = null;
    target.friendInfoName = null;
    target.friendInfoNickName = null;
    target.friendInfoAddres = null;
    target.friendInfoRemark = null;
    target.friendInfoJoinBlacklist = null;
    target.friendInfoSex = null;
  }
}

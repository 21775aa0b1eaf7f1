/*
 * Connects the remark screen's title text and name input to FriendRemarkActivity's fields and
 * sends clicks on the back button and save view to target.onViewClicked through debouncing
 * listeners. unbind nulls the two fields and leaves the listeners attached.
 */
package com.dravevel.android.ui.mine.society;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class FriendRemarkActivity$$ViewBinder<T extends FriendRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field or method if the id is absent from source.
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.friend_remark_name, "field 'friendRemarkName'");
    target.friendRemarkName = finder.castView(view, R.id.friend_remark_name, "field 'friendRemarkName'");
    // The back and save views are only click targets, so no field is set for them.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_remark_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.includeTitleTv = null;
    // Listeners added in bind are not removed here.
    target.friendRemarkName = null;
  }
}

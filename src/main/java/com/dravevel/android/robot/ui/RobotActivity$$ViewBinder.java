/*
 * Connects a RobotActivity's layout views to its fields and click handlers, then clears those
 * fields again. bind looks up each id in source through the Finder, casts the view into the
 * matching typed field, and for clickable ids attaches a DebouncingOnClickListener that forwards
 * the view to the activity's handler method. findRequiredView fails when an id is absent, so the
 * activity's content view must already be set before bind runs. unbind nulls the ten field
 * references but leaves the click listeners attached to their views.
 */
package com.dravevel.android.robot.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.RecordRippleView;
import com.dravevel.common.hubei.R;

public class RobotActivity$$ViewBinder<T extends RobotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised when the view is missing or cannot
    // be cast to the field's type.
    view = finder.findRequiredView(source, R.id.iv_robot_bg, "field 'ivRobotBg'");
    target.ivRobotBg = finder.castView(view, R.id.iv_robot_bg, "field 'ivRobotBg'");
    view = finder.findRequiredView(source, R.id.robot_chat_input, "field 'robotChatInput'");
    target.robotChatInput = finder.castView(view, R.id.robot_chat_input, "field 'robotChatInput'");
    view = finder.findRequiredView(source, R.id.include_img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = finder.castView(view, R.id.include_img_back, "field 'mImgBack'");
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so a
    // second tap on any bound view right after a first one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.include_tv_title, "field 'mTvTitle'");
    // The voice button gets both a field and the handler that toggles the recording panel.
    view = finder.findRequiredView(source, R.id.robot_chat_voice, "field 'robotChatVoice' and method 'onclick_chat'");
    target.robotChatVoice = finder.castView(view, R.id.robot_chat_voice, "field 'robotChatVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_chat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.robot_chat_voice_input, "field 'robotChatVoiceInput'");
    target.robotChatVoiceInput = finder.castView(view, R.id.robot_chat_voice_input, "field 'robotChatVoiceInput'");
    // txt_record's handler starts or stops speech recognition based on the tag set on it in
    // initView.
    view = finder.findRequiredView(source, R.id.txt_record, "field 'txt_record' and method 'onclick_record'");
    target.txt_record = finder.castView(view, R.id.txt_record, "field 'txt_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_record(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_record, "field 'view_record'");
    target.view_record = finder.castView(view, R.id.view_record, "field 'view_record'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = finder.castView(view, R.id.ll_record, "field 'll_record'");
    view = finder.findRequiredView(source, R.id.ll_pager_tags, "field 'llPagerTags'");
    target.llPagerTags = finder.castView(view, R.id.ll_pager_tags, "field 'llPagerTags'");
    // robot_chat_more and tv_send get only a listener and no field; the activity looks up
    // robot_chat_more itself with findViewById.
    view = finder.findRequiredView(source, R.id.robot_chat_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivRobotBg = null;
    target.robotChatInput = null;
    target.mImgBack = null;
    target.mTvTitle = null;
    target.robotChatVoice = null;
    target.robotChatVoiceInput = null;
    target.txt_record = null;
    target.view_record = null;
    target.ll_record = null;
    target.llPagerTags = null;
  }
}

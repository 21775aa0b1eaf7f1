/*
 * Connects the message detail screen's layout views to the activity's fields and routes two views'
 * clicks to its onViewClicked method. bind must run after the layout has been set, because every
 * lookup is required. unbind clears the same eight fields that bind fills.
 */
package com.dravevel.android.ui.mine.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup goes through findRequiredView, so a
    // missing id throws at once with the quoted description instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.msg_detail_title, "field 'msgDetailTitle'");
    target.msgDetailTitle = finder.castView(view, R.id.msg_detail_title, "field 'msgDetailTitle'");
    view = finder.findRequiredView(source, R.id.msg_detail_time, "field 'msgDetailTime'");
    target.msgDetailTime = finder.castView(view, R.id.msg_detail_time, "field 'msgDetailTime'");
    view = finder.findRequiredView(source, R.id.msg_detail_content, "field 'msgDetailContent'");
    target.msgDetailContent = finder.castView(view, R.id.msg_detail_content, "field 'msgDetailContent'");
    // This description names both the field and the click method, because the same view feeds both
    // of them and the error text should point to both.
    view = finder.findRequiredView(source, R.id.msg_detail_img, "field 'msgDetailImg' and method 'onViewClicked'");
    target.msgDetailImg = finder.castView(view, R.id.msg_detail_img, "field 'msgDetailImg'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap on the
    // picture opens only one viewer. The click is passed on with the tapped view, and
    // onViewClicked tells the views apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_detail_img_num, "field 'msgDetailImgNum'");
    target.msgDetailImgNum = finder.castView(view, R.id.msg_detail_img_num, "field 'msgDetailImgNum'");
    view = finder.findRequiredView(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    target.includeTitleTvRight = finder.castView(view, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    view = finder.findRequiredView(source, R.id.msg_detail_img_fl, "field 'msgDetailImgFl'");
    target.msgDetailImgFl = finder.castView(view, R.id.msg_detail_img_fl, "field 'msgDetailImgFl'");
    // The back button is looked up only to attach the click handler. No field stores it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the activity release its views. The click listeners set in bind stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.includeTitleTv = null;
    target.msgDetailTitle = null;
    target.msgDetailTime = null;
    target.msgDetailContent = null;
    target.msgDetailImg = null;
    target.msgDetailImgNum = null;
    target.includeTitleTvRight = null;
    target.msgDetailImgFl = null;
  }
}

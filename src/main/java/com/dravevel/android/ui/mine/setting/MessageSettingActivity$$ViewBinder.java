/*
 * Connects MessageSettingActivity's four view fields and three click handlers to its layout for
 * ButterKnife. bind finds and casts each view, and for the back button and both toggles it
 * attaches a debounced listener that forwards to the matching method. The two toggle handlers are
 * passed the clicked view. unbind nulls the four fields.
 */
package com.dravevel.android.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class MessageSettingActivity$$ViewBinder<T extends com.dravevel.android.ui.mine.setting.MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'mIncludeTitleIbLeft' and method 'onClick'");
    target.mIncludeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'mIncludeTitleIbLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    // A ToggleButton flips its checked state before its click listener runs, so onclick_tip_news
    // reads the new value, not the old one.
    view = finder.findRequiredView(source, R.id.tip_news, "field 'tip_news' and method 'onclick_tip_news'");
    target.tip_news = finder.castView(view, R.id.tip_news, "field 'tip_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_tip_news(p0);
      }
    });
    // Same ordering as tip_news: tbSet's checked state has already changed by the time
    // onclick_set_news runs.
    view = finder.findRequiredView(source, R.id.tb_set, "field 'tbSet' and method 'onclick_set_news'");
    target.tbSet = finder.castView(view, R.id.tb_set, "field 'tbSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_set_news(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIncludeTitleIbLeft = null;
    target.includeTitleTv = null;
    target.tip_news = null;
    target.tbSet = null;
  }
}

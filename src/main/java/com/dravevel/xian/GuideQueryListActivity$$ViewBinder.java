/*
 * Connects GuideQueryListActivity to its layout. bind looks up the animator, the pull-to-refresh
 * list and the title text by id, and casts each into the matching activity field. It also hooks
 * the title's left button to the activity's onClick. unbind clears the three fields.
 */
package com.dravevel.xian;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

public class GuideQueryListActivity$$ViewBinder<T extends GuideQueryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.animator_guide, "field 'animator_guide'");
    target.animator_guide = finder.castView(view, R.id.animator_guide, "field 'animator_guide'");
    view = finder.findRequiredView(source, R.id.pull_list_guide, "field 'pull_list_guide'");
    target.pull_list_guide = finder.castView(view, R.id.pull_list_guide, "field 'pull_list_guide'");
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    // The left button has no field. It is looked up only to attach a debouncing listener, which
    // drops taps that follow too quickly and passes the rest to target.onClick.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.animator_guide = null;
    target.pull_list_guide = null;
    target.includeTitleTv = null;
  }
}

/*
 * Finds each view the system-news screen needs in the given source, casts it to the type of the
 * matching field on the target activity and stores it there. It also routes the back button's
 * clicks to the activity's onViewClicked; unbind clears those same fields.
 */
package com.dravevel.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class SystemNewsActivity$$ViewBinder<T extends com.dravevel.android.ui.mine.SystemNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the source, so every
    // bound view must be present in the layout.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap on back is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_system_news_list, "field 'pullInfoList'");
    target.pullInfoList = finder.castView(view, R.id.pull_system_news_list, "field 'pullInfoList'");
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.include_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_web_activity_anim, "field 'll_web_activity_anim'");
    target.ll_web_activity_anim = finder.castView(view, R.id.ll_web_activity_anim, "field 'll_web_activity_anim'");
    view = finder.findRequiredView(source, R.id.ib_load_error, "field 'ibLoadError'");
    target.ibLoadError = finder.castView(view, R.id.ib_load_error, "field 'ibLoadError'");
    view = finder.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayout_tabindex'");
    target.framelayout_tabindex = finder.castView(view, R.id.framelayout_tabindex, "field 'framelayout_tabindex'");
  }

  @Override 
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a view added to bind must also be added
    // here.
    target.includeTitleIbLeft = null;
    target.pullInfoList = null;
    target.title = null;
    target.ll_web_activity_anim = null;
    target.ibLoadError = null;
    target.framelayout_tabindex = null;
  }
}

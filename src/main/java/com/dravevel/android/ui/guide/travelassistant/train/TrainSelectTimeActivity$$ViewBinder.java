/*
 * Binds the day-picker screen's header, date label and pull-to-refresh list, and routes clicks on
 * the date label and the previous and next buttons to the activity's handler methods. Each click
 * handler is wrapped in ButterKnife's DebouncingOnClickListener. The previous and next buttons
 * only get a listener and no field, so unbind has nothing of theirs to clear.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

public class TrainSelectTimeActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.travelassistant.train.TrainSelectTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'onclick_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_time(p0);
      }
    });
    // The id is R.id.recyclerView, but the field it fills is pullToRefreshXRecyclerView; the two
    // names must change together with the activity's @Bind.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_before, "method 'onclick_beforeDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_beforeDay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_next, "method 'onclick_nextDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_nextDay(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.txt_time = null;
    target.pullToRefreshXRecyclerView = null;
  }
}

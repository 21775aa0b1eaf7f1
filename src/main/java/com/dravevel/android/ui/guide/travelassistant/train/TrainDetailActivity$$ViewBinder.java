/*
 * Binds the train detail screen's header, text fields and two lists to the activity's fields, and
 * clears them again on unbind. Each field takes two steps: findRequiredView looks the id up in the
 * source, and castView casts the result to the field's type. The quoted names feed ButterKnife's
 * error message if a view is missing or of the wrong type. The ids must stay the same as the ones
 * in the activity's @Bind annotations.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class TrainDetailActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.travelassistant.train.TrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws here if the layout has no view with this id, so every id listed must
    // exist in the layout that the activity sets.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.txt_startTime, "field 'txt_startTime'");
    target.txt_startTime = finder.castView(view, R.id.txt_startTime, "field 'txt_startTime'");
    view = finder.findRequiredView(source, R.id.txt_startAdr, "field 'txt_startAdr'");
    target.txt_startAdr = finder.castView(view, R.id.txt_startAdr, "field 'txt_startAdr'");
    // This uses the com.dravevel.guide R class, matching the @Bind on txt_code.
    view = finder.findRequiredView(source, com.dravevel.guide.R.id.txt_code, "field 'txt_code'");
    target.txt_code = finder.castView(view, com.dravevel.guide.R.id.txt_code, "field 'txt_code'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_endAdr, "field 'txt_endAdr'");
    target.txt_endAdr = finder.castView(view, R.id.txt_endAdr, "field 'txt_endAdr'");
    view = finder.findRequiredView(source, R.id.txt_endTime, "field 'txt_endTime'");
    target.txt_endTime = finder.castView(view, R.id.txt_endTime, "field 'txt_endTime'");
    view = finder.findRequiredView(source, R.id.recyclerView_price, "field 'recyclerView_price'");
    target.recyclerView_price = finder.castView(view, R.id.recyclerView_price, "field 'recyclerView_price'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity keeps no reference to the
   * views; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.txt_startTime = null;
    target.txt_startAdr = null;
    target.txt_code = null;
    target.txt_time = null;
    target.txt_endAdr = null;
    target.txt_endTime = null;
    target.recyclerView_price = null;
    target.recyclerView = null;
  }
}

/*
 * Looks up each required view of the complaint-detail layout by id, casts it to the type of the
 * activity's matching field and stores it there; unbind later nulls the same eleven fields. bind
 * has to run after the layout is set as the content view, because the views are found by id in it,
 * and before any of these fields is read. ButterKnife's findRequiredView throws when an id is
 * absent and names the field from the description string, so a layout missing one of these ids
 * fails at bind time rather than with a later null reference.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

/**
 * The type bound T lets the same binder serve ComplaintdetailActivity and any subclass of it.
 */
public class ComplaintdetailActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.complaint.ComplaintdetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls reuses the local view: find it by id, then cast it into the field; castView
   * fails if the view's class does not fit the field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txt_sex'");
    target.txt_sex = finder.castView(view, R.id.txt_sex, "field 'txt_sex'");
    view = finder.findRequiredView(source, R.id.txt_to_complain, "field 'txt_to_complain'");
    target.txt_to_complain = finder.castView(view, R.id.txt_to_complain, "field 'txt_to_complain'");
    view = finder.findRequiredView(source, R.id.txt_complaint_content, "field 'txt_complaint_content'");
    target.txt_complaint_content = finder.castView(view, R.id.txt_complaint_content, "field 'txt_complaint_content'");
    view = finder.findRequiredView(source, R.id.txt_complaint_time, "field 'txt_complaint_time'");
    target.txt_complaint_time = finder.castView(view, R.id.txt_complaint_time, "field 'txt_complaint_time'");
    view = finder.findRequiredView(source, R.id.txt_open, "field 'txt_open'");
    target.txt_open = finder.castView(view, R.id.txt_open, "field 'txt_open'");
    // txt_code's id comes from com.dravevel.guide.R rather than the app's R, as in the activity's
    // @Bind. Both must name the same id.
    view = finder.findRequiredView(source, com.dravevel.guide.R.id.txt_code, "field 'txt_code'");
    target.txt_code = finder.castView(view, com.dravevel.guide.R.id.txt_code, "field 'txt_code'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txt_result, "field 'txt_result'");
    target.txt_result = finder.castView(view, R.id.txt_result, "field 'txt_result'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
  }

  /**
   * Nulls each field bound above, so any of these view fields read after unbind is null.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.txt_name = null;
    target.txt_sex = null;
    target.txt_to_complain = null;
    target.txt_complaint_content = null;
    target.txt_complaint_time = null;
    target.txt_open = null;
    target.txt_code = null;
    target.recyclerView = null;
    target.txt_result = null;
    target.txt_time = null;
  }
}

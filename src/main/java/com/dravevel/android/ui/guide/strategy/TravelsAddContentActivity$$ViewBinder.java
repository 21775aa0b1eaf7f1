/*
 * Connects TravelsAddContentActivity to its layout. bind finds the header and the text field by id
 * and stores them in headView and editText, and unbind nulls both. findRequiredView stops binding
 * with an error naming the field if either id is missing.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class TravelsAddContentActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.TravelsAddContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.editText = null;
  }
}

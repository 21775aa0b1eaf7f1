/*
 * Binds the header and list views of NearbusstationActivity by id onto its fields, failing if
 * either view is missing, and clears both fields in unbind.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class NearbusstationActivity$$ViewBinder<T extends NearbusstationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.<HeadView>castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // The list is bound as a plain RecyclerView, matching the field's declared type.
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.recyclerView = null;
  }
}

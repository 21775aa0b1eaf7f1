/*
 * Binds the bus-route screen for ButterKnife. bind finds five views by id in the source and casts
 * each onto the matching target field, and findRequiredView fails with the given description if an
 * id is absent. unbind nulls all five fields so the activity stops holding its views.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class BusIndexActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.travelassistant.bus.BusIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        // dl_view is cast to the type the target declares, here the DragFlowLayout that holds one
        // label per bus entry.
        view = finder.findRequiredView(source, R.id.dl_view, "field 'dl_view'");
        target.dl_view = finder.castView(view, R.id.dl_view, "field 'dl_view'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
        target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
        view = finder.findRequiredView(source, R.id.txt_walk, "field 'txt_walk'");
        target.txt_walk = finder.castView(view, R.id.txt_walk, "field 'txt_walk'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
        target.dl_view = null;
        target.txt_time = null;
        target.txt_walk = null;
        target.recyclerView = null;
    }
}

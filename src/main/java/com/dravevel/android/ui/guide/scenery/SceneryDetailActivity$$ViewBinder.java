/*
 * Connects the scenery map screen's header and map fields to their views, and nulls both on unbind
 * so the screen no longer holds them.
 */
package com.dravevel.android.ui.guide.scenery;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.dravevel.view.mapview.MyMapView;

public class SceneryDetailActivity$$ViewBinder<T extends SceneryDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field name if the id is absent from source.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    }

    @Override public void unbind(T target) {
        target.headView = null;
        target.mapView = null;
    }
}

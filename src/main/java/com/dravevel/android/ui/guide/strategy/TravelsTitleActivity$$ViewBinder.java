/*
 * Wires the title screen's views for ButterKnife: bind looks up the header and the title field in
 * the source by id and casts each onto the target's field, and unbind clears those same two fields
 * so the target stops holding its views.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class TravelsTitleActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.TravelsTitleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.edt_title, "field 'edt_title'");
        target.edt_title = finder.castView(view, R.id.edt_title, "field 'edt_title'");
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
        target.edt_title = null;
    }
}

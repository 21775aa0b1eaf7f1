/*
 * Binds the search screen's single list for ButterKnife: bind finds the view with id recyclerView
 * in the source and casts it onto the target's field, and unbind sets that field back to null.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class TravlesSearchActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.TravlesSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}

/*
 * Wires the views and click handler of ComplaintListActivity for ButterKnife: bind looks up each
 * view by id in source, casts it to its field's type and stores it on target, then hooks the
 * complaint button to the activity's handler. unbind clears the two view fields so the target no
 * longer holds those views.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

public class ComplaintListActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.complaint.ComplaintListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the layout, findRequiredView raises an error naming the quoted
        // field.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        // The recyclerView id feeds the pullToRefreshXRecyclerView field, so the id and field
        // names differ.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
        target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn_complaint, "method 'onclick_complaint'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so
        // rapid taps open the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onclick_complaint(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the button's listener stays set on its view.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.pullToRefreshXRecyclerView = null;
    }
}

/*
 * Binds ComplaintQueryResultActivity's views for ButterKnife: bind finds each required view by id
 * in source, casts it to its field's type and stores it on target, covering the header, three text
 * views and the pull-to-refresh list. unbind sets the same five fields back to null. No click
 * handlers are attached for this screen.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;

public class ComplaintQueryResultActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.complaint.ComplaintQueryResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing from the layout, findRequiredView raises an error naming the quoted
        // field.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        // castView converts to the field's declared type, TextView here, and reports the quoted
        // field if the view is of another type.
        view = finder.findRequiredView(source, R.id.txt_type, "field 'txt_type'");
        target.txt_type = finder.castView(view, R.id.txt_type, "field 'txt_type'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'");
        target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
        view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
        target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
        // As on the list screen, the recyclerView id feeds the pullToRefreshXRecyclerView field.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
        target.pullToRefreshXRecyclerView = finder.castView(view, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'");
    }

    /**
     * Every bound field is nulled, in the same order as bind, so the activity drops its view
     * references.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.txt_type = null;
        target.txt_phone = null;
        target.txt_count = null;
        target.pullToRefreshXRecyclerView = null;
    }
}

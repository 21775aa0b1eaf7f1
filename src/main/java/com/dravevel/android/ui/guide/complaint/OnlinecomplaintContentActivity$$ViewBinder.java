/*
 * Connects OnlinecomplaintContentActivity to its layout. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. It then attaches
 * debounced click listeners that forward taps on txt_sex and btn_next to the activity's
 * onclick_sex and onclick_next. unbind clears the same view fields so the activity no longer holds
 * them; the two listeners set in bind stay on their views. bind must run before any field is used,
 * which the activity ensures by calling ButterKnife.bind right after setContentView.
 */
package com.dravevel.android.ui.guide.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class OnlinecomplaintContentActivity$$ViewBinder<T extends OnlinecomplaintContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted description if the id is absent
        // from source, so a layout missing any of these views stops binding at that point.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
        target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
        // txt_sex is both a field and a click target, so the same found view is cast and then
        // given a listener.
        view = finder.findRequiredView(source, R.id.txt_sex, "field 'txt_sex' and method 'onclick_sex'");
        target.txt_sex = finder.castView(view, R.id.txt_sex, "field 'txt_sex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_sex(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_to_comlpaint, "field 'edt_to_comlpaint'");
        target.edt_to_comlpaint = finder.castView(view, R.id.edt_to_comlpaint, "field 'edt_to_comlpaint'");
        view = finder.findRequiredView(source, R.id.edt_title, "field 'edt_title'");
        target.edt_title = finder.castView(view, R.id.edt_title, "field 'edt_title'");
        view = finder.findRequiredView(source, R.id.txt_title_count, "field 'txt_title_count'");
        target.txt_title_count = finder.castView(view, R.id.txt_title_count, "field 'txt_title_count'");
        view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
        target.edt_content = finder.castView(view, R.id.edt_content, "field 'edt_content'");
        view = finder.findRequiredView(source, R.id.txt_content_count, "field 'txt_content_count'");
        target.txt_content_count = finder.castView(view, R.id.txt_content_count, "field 'txt_content_count'");
        view = finder.findRequiredView(source, R.id.chk_open, "field 'chk_open'");
        target.chk_open = finder.castView(view, R.id.chk_open, "field 'chk_open'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // btn_next is found only to attach its listener; no field receives it, which is why unbind
        // has no line for it.
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onclick_next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_next(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
        target.edt_name = null;
        target.txt_sex = null;
        target.edt_to_comlpaint = null;
        target.edt_title = null;
        target.txt_title_count = null;
        target.edt_content = null;
        target.txt_content_count = null;
        target.chk_open = null;
        target.recyclerView = null;
    }
}

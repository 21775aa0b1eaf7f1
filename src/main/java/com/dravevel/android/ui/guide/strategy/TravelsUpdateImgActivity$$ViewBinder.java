/*
 * Binds the photo-editing screen for ButterKnife. Three views are looked up and cast onto the
 * target's fields, and the delete and reset texts get click listeners that forward to
 * onclick_delete and onclick_reset.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class TravelsUpdateImgActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.strategy.TravelsUpdateImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        // view_pic is resolved through com.dravevel.guide.R, unlike the other ids here.
        view = finder.findRequiredView(source, com.dravevel.guide.R.id.view_pic, "field 'view_pic'");
        target.view_pic = finder.castView(view, com.dravevel.guide.R.id.view_pic, "field 'view_pic'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
        target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
        // The delete and reset views are located only to attach listeners and no field holds them,
        // which is why unbind clears just the three field references.
        view = finder.findRequiredView(source, R.id.txt_delete, "method 'onclick_delete'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on delete
        // leads to a single call of onclick_delete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick_delete(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_reset, "method 'onclick_reset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick_reset(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
        target.view_pic = null;
        target.txt_address = null;
    }
}

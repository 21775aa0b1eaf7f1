/*
 * Generated view binder for MystrategylistHeadView: bind looks up each required child of the
 * source by id and casts it into the matching package-visible field of the target, and unbind
 * clears those same seven fields. MystrategylistHeadView calls ButterKnife.bind(this, view) on its
 * inflated layout, which routes here, so the field set and ids must stay in step with its @Bind
 * annotations.
 */
package com.dravevel.android.view.guide.strategy;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MystrategylistHeadView$$ViewBinder<T extends MystrategylistHeadView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the quoted field description so that a missing id can be reported
        // by name; castView then converts the found View to the field's declared type, such as
        // MyIndexBanner or TextView.
        view = finder.findRequiredView(source, R.id.tab_product_banner, "field 'tab_product_banner'");
        target.tab_product_banner = finder.castView(view, R.id.tab_product_banner, "field 'tab_product_banner'");
        view = finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
        target.view_head = finder.castView(view, R.id.view_head, "field 'view_head'");
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txt_number'");
        target.txt_number = finder.castView(view, R.id.txt_number, "field 'txt_number'");
        view = finder.findRequiredView(source, R.id.txt_number1, "field 'txt_number1'");
        target.txt_number1 = finder.castView(view, R.id.txt_number1, "field 'txt_number1'");
        view = finder.findRequiredView(source, R.id.txt_img_count, "field 'txt_img_count'");
        target.txt_img_count = finder.castView(view, R.id.txt_img_count, "field 'txt_img_count'");
        view = finder.findRequiredView(source, R.id.txt_count_wenzi, "field 'txt_count_wenzi'");
        target.txt_count_wenzi = finder.castView(view, R.id.txt_count_wenzi, "field 'txt_count_wenzi'");
        view = finder.findRequiredView(source, R.id.txt_zan, "field 'txt_zan'");
        target.txt_zan = finder.castView(view, R.id.txt_zan, "field 'txt_zan'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is set back to null here, so the target must not touch
        // these views after unbind until bind runs again.
        target.tab_product_banner = null;
        target.view_head = null;
        target.txt_number = null;
        target.txt_number1 = null;
        target.txt_img_count = null;
        target.txt_count_wenzi = null;
        target.txt_zan = null;
    }
}

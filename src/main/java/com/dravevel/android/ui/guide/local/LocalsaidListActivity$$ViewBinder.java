/*
 * Wires the list screen's header, tab strip and pager to the views with those ids, and releases
 * them again. bind looks up each required view in source and casts it into the matching target
 * field, and unbind clears the same three fields.
 */
package com.dravevel.android.ui.guide.local;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class LocalsaidListActivity$$ViewBinder<T extends LocalsaidListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = null;
        // findRequiredView fails with an error naming the field when the layout lacks the id, so a
        // renamed id breaks at bind time rather than later.
        view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
        target.headView = finder.castView(view, R.id.headView, "field 'headView'");
        view = finder.findRequiredView(source, R.id.tab_title, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_title, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}

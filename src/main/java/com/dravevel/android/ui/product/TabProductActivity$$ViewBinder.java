/*
 * Connects TabProductActivity's annotated view fields to the views in its layout, and later clears
 * them. bind looks up each required view by resource id in source, casts it to the field's type,
 * and assigns it to target. The description string names the field in the message raised when a
 * view is missing. Only the route row also gets a click handler, which forwards to
 * target.onViewClicked. unbind sets the same seventeen fields back to null so the activity stops
 * holding the views.
 */
package com.dravevel.android.ui.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

/**
 * The type parameter lets this binder fill TabProductActivity or any subclass of it, through the
 * ButterKnife.ViewBinder contract that ButterKnife.bind(this) uses in onCreate.
 */
public class TabProductActivity$$ViewBinder<T extends TabProductActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView result is assigned straight into a
        // typed field, so a layout view of the wrong class fails during bind rather than later
        // when the field is used.
        View view;
        view = finder.findRequiredView(source, R.id.tab_product_title, "field 'tabProductTitle'");
        target.tabProductTitle = finder.castView(view, R.id.tab_product_title, "field 'tabProductTitle'");
        view = finder.findRequiredView(source, R.id.tab_product_banner, "field 'tabProductBanner'");
        target.tabProductBanner = finder.castView(view, R.id.tab_product_banner, "field 'tabProductBanner'");
        view = finder.findRequiredView(source, R.id.tab_product_apply, "field 'tabProductApply'");
        target.tabProductApply = finder.castView(view, R.id.tab_product_apply, "field 'tabProductApply'");
        view = finder.findRequiredView(source, R.id.tab_product_label, "field 'tabProductLabel'");
        target.tabProductLabel = finder.castView(view, R.id.tab_product_label, "field 'tabProductLabel'");
        view = finder.findRequiredView(source, R.id.tab_product_near, "field 'tabProductNear'");
        target.tabProductNear = finder.castView(view, R.id.tab_product_near, "field 'tabProductNear'");
        view = finder.findRequiredView(source, R.id.tab_product_distance, "field 'tabProductDistance'");
        target.tabProductDistance = finder.castView(view, R.id.tab_product_distance, "field 'tabProductDistance'");
        view = finder.findRequiredView(source, R.id.tab_product_address, "field 'tabProductAddress'");
        target.tabProductAddress = finder.castView(view, R.id.tab_product_address, "field 'tabProductAddress'");
        view = finder.findRequiredView(source, R.id.tab_product_go, "field 'tabProductGo'");
        target.tabProductGo = finder.castView(view, R.id.tab_product_go, "field 'tabProductGo'");
        view = finder.findRequiredView(source, R.id.tab_product_price, "field 'tabProductPrice'");
        target.tabProductPrice = finder.castView(view, R.id.tab_product_price, "field 'tabProductPrice'");
        // The description names both the field and onViewClicked because this one view serves
        // both, so a missing view is reported against both uses.
        view = finder.findRequiredView(source, R.id.tab_product_rl_rout, "field 'tabProductRlRout' and method 'onViewClicked'");
        target.tabProductRlRout = finder.castView(view, R.id.tab_product_rl_rout, "field 'tabProductRlRout'");
        // DebouncingOnClickListener ignores further clicks until the first has been handled on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in the signature so this anonymous listener can capture
                // it and call back into the activity.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tab_product_list, "field 'tabProductList'");
        target.tabProductList = finder.castView(view, R.id.tab_product_list, "field 'tabProductList'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_product, "field 'swipeRefreshProduct'");
        target.swipeRefreshProduct = finder.castView(view, R.id.swipe_refresh_product, "field 'swipeRefreshProduct'");
        view = finder.findRequiredView(source, R.id.tab_index_module, "field 'tabIndexModule'");
        target.tabIndexModule = finder.castView(view, R.id.tab_index_module, "field 'tabIndexModule'");
        view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
        target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
        view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
        target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.tab_index_rl_module, "field 'tabIndexRlModule'");
        target.tabIndexRlModule = finder.castView(view, R.id.tab_index_rl_module, "field 'tabIndexRlModule'");
    }

    /**
     * Only the field references are cleared here. The click listener set on the route row in bind
     * is left on that view.
     */
    @Override
    public void unbind(T target) {
        target.tabProductTitle = null;
        target.tabProductBanner = null;
        target.tabProductApply = null;
        target.tabProductLabel = null;
        target.tabProductNear = null;
        target.tabProductDistance = null;
        target.tabProductAddress = null;
        target.tabProductGo = null;
        target.tabProductPrice = null;
        target.tabProductRlRout = null;
        target.tabProductList = null;
        target.swipeRefreshProduct = null;
        target.tabIndexModule = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.indicator = null;
        target.tabIndexRlModule = null;
    }
}

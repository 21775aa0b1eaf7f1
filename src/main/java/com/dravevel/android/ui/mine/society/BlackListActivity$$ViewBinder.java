/*
 * Binds BlackListActivity's title text, pull-down list container, frame layout and view animator
 * to its fields, and hooks the back button to onViewClicked. bind must run after the layout is
 * set, since each lookup is required; unbind clears the four stored fields.
 */
package com.dravevel.android.ui.mine.society;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
        target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
        view = finder.findRequiredView(source, R.id.list_black, "field 'listBlack'");
        target.listBlack = finder.castView(view, R.id.list_black, "field 'listBlack'");
        view = finder.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
        target.framelayoutTabindex = finder.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
        view = finder.findRequiredView(source, R.id.animator_black, "field 'animatorBlack'");
        target.animatorBlack = finder.castView(view, R.id.animator_black, "field 'animatorBlack'");
        // The left button is looked up only to receive the click listener and is not stored, which
        // is why unbind has no matching line for it.
        view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.includeTitleTv = null;
        target.listBlack = null;
        target.framelayoutTabindex = null;
        target.animatorBlack = null;
    }
}

/*
 * Wires VersionActivity's layout views into its fields, and runs through ButterKnife.bind once the
 * content view is set. bind looks up each of ten ids in the source, casts the found view to the
 * field's declared type and stores it. It also attaches a debounced click handler to the left
 * title button that calls onViewClicked. unbind later nulls the same ten fields so the activity
 * stops referencing its views.
 */
package com.dravevel.android.ui.mine.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

/**
 * The type parameter lets one binder serve VersionActivity and any subclass, since every field is
 * reached through target.
 */
public class VersionActivity$$ViewBinder<T extends VersionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description string when the id is absent
        // from the layout, so every id here must exist in activity_version or binding stops at
        // that point.
        view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
        // castView converts the view to the field's type, ImageView here, and reports a mismatch
        // using the same description.
        target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
        // The same view gets both the field assignment and the listener; target is final so the
        // anonymous listener can call back into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
        target.includeTitleIbLeft2 = finder.castView(view, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
        view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
        target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
        view = finder.findRequiredView(source, R.id.ib_collection, "field 'ibCollection'");
        target.ibCollection = finder.castView(view, R.id.ib_collection, "field 'ibCollection'");
        view = finder.findRequiredView(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
        target.includeTitleIbRight = finder.castView(view, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view = finder.findRequiredView(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
        target.includeTitleTvRight = finder.castView(view, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
        view = finder.findRequiredView(source, R.id.include_title_va_right, "field 'includeTitleVaRight'");
        target.includeTitleVaRight = finder.castView(view, R.id.include_title_va_right, "field 'includeTitleVaRight'");
        view = finder.findRequiredView(source, R.id.version_num, "field 'versionNum'");
        target.versionNum = finder.castView(view, R.id.version_num, "field 'versionNum'");
        view = finder.findRequiredView(source, R.id.activity_version, "field 'activityVersion'");
        target.activityVersion = finder.castView(view, R.id.activity_version, "field 'activityVersion'");
    }

    /**
     * Nulls the fields bound above; the click listener stays set on the left button view itself.
     */
    @Override
    public void unbind(T target) {
        target.includeTitleIbLeft = null;
        target.includeTitleIbLeft2 = null;
        target.includeTitleTv = null;
        target.ibCollection = null;
        target.includeTitleIbRight = null;
        target.tvTitleRight = null;
        target.includeTitleTvRight = null;
        target.includeTitleVaRight = null;
        target.versionNum = null;
        target.activityVersion = null;
    }
}

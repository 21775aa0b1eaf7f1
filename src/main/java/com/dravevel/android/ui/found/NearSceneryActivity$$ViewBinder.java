/*
 * Binds the two views of NearSceneryActivity by resource id, looking each up as required and
 * casting it to its field's type, then clears both fields on unbind. The quoted field name is only
 * a label for lookup and cast error messages.
 */
package com.dravevel.android.ui.found;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

public class NearSceneryActivity$$ViewBinder<T extends NearSceneryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_scenery, "field 'pullScenery'");
    target.pullScenery = finder.castView(view, R.id.pull_scenery, "field 'pullScenery'");
    view = finder.findRequiredView(source, R.id.activity_near_scenery, "field 'activityNearScenery'");
    target.activityNearScenery = finder.castView(view, R.id.activity_near_scenery, "field 'activityNearScenery'");
  }

  /**
   * Nulls both fields so the target no longer holds the views; bind must run again before they are
   * used.
   */
  @Override public void unbind(T target) {
    target.pullScenery = null;
    target.activityNearScenery = null;
  }
}

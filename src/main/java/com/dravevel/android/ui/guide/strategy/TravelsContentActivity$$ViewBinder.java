/*
 * Connects the content editor's views and click handlers to a view source. Each required view is
 * looked up by id and stored in a target field where one exists. Clickable views get a debouncing
 * listener that forwards the tap to the matching target method. bind must run before the target
 * reads these fields. unbind clears only the four stored view fields and leaves the listeners on
 * the views.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class TravelsContentActivity$$ViewBinder<T extends TravelsContentActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing img_tag view reports both
    // bindings that failed; this view is both stored and made clickable.
    view = finder.findRequiredView(source, R.id.img_tag, "field 'img_tag' and method 'onclick_taggleCatalog'");
    target.img_tag = finder.castView(view, R.id.img_tag, "field 'img_tag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_taggleCatalog(p0);
      }
    });
    // rl_catalog, catalog_recyclerView and recyclerView are stored only, with no click handler.
    view = finder.findRequiredView(source, R.id.rl_catalog, "field 'rl_catalog'");
    target.rl_catalog = finder.castView(view, R.id.rl_catalog, "field 'rl_catalog'");
    view = finder.findRequiredView(source, R.id.catalog_recyclerView, "field 'catalog_recyclerView'");
    target.catalog_recyclerView = finder.castView(view, R.id.catalog_recyclerView, "field 'catalog_recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // From here on, views are bound only for their clicks, so no target field is assigned and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_sort, "method 'onclicck_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicck_sort(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_draft, "method 'onclick_draft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_draft(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onclick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.binding_phone_back, "method 'onclick_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_tag = null;
    target.rl_catalog = null;
    target.catalog_recyclerView = null;
    target.recyclerView = null;
  }
}

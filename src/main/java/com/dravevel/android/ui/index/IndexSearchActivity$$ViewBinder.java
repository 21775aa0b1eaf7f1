/*
 * Binds IndexSearchActivity's content container, search input and back icon to its fields, failing
 * if the layout lacks any of them. unbind clears the same three fields.
 */
package com.dravevel.android.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class IndexSearchActivity$$ViewBinder<T extends com.dravevel.android.ui.index.IndexSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the failure message shows when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_search_content, "field 'll_search_content'");
    target.ll_search_content = finder.castView(view, R.id.ll_search_content, "field 'll_search_content'");
    view = finder.findRequiredView(source, R.id.index_et_search, "field 'index_et_search'");
    target.index_et_search = finder.castView(view, R.id.index_et_search, "field 'index_et_search'");
    view = finder.findRequiredView(source, R.id.index_iv_search_back, "field 'index_iv_search_back'");
    target.index_iv_search_back = finder.castView(view, R.id.index_iv_search_back, "field 'index_iv_search_back'");
  }

  @Override
  public void unbind(T target) {
    target.ll_search_content = null;
    target.index_et_search = null;
    target.index_iv_search_back = null;
  }
}

/*
 * Generated ButterKnife binder that fills the ten view fields of IndexTwoActivity from its
 * inflated layout and clears them again. bind looks up each view by resource id, casts it to the
 * field's declared type and assigns it straight to the target's field. unbind sets the same fields
 * back to null. No listeners are attached here.
 */
package com.dravevel.android.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

public class IndexTwoActivity$$ViewBinder<T extends IndexTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair fails with an exception if the id is absent from the
   * layout or the view has the wrong type. The quoted field name is the description put in that
   * message, so a layout missing an id breaks the activity as soon as it binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup because each view is needed only until it
    // is cast into its field.
    view = finder.findRequiredView(source, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'");
    target.tabIndexBannerTwo = finder.castView(view, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'");
    view = finder.findRequiredView(source, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'");
    target.tabIndexIvScanningTwo = finder.castView(view, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'");
    view = finder.findRequiredView(source, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo'");
    target.tabIndexEtSearchTwo = finder.castView(view, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo'");
    view = finder.findRequiredView(source, R.id.tab_index_message_two, "field 'tabIndexMessageTwo'");
    target.tabIndexMessageTwo = finder.castView(view, R.id.tab_index_message_two, "field 'tabIndexMessageTwo'");
    view = finder.findRequiredView(source, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'");
    target.tabIndexTitleTwo = finder.castView(view, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'");
    view = finder.findRequiredView(source, R.id.index_two_iv_local, "field 'indexTwoIvLocal'");
    target.indexTwoIvLocal = finder.castView(view, R.id.index_two_iv_local, "field 'indexTwoIvLocal'");
    view = finder.findRequiredView(source, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket'");
    target.indexTwoIvTicket = finder.castView(view, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket'");
    view = finder.findRequiredView(source, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel'");
    target.indexTwoIvHotel = finder.castView(view, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel'");
    view = finder.findRequiredView(source, R.id.index_two_iv_line, "field 'indexTwoIvLine'");
    target.indexTwoIvLine = finder.castView(view, R.id.index_two_iv_line, "field 'indexTwoIvLine'");
    view = finder.findRequiredView(source, R.id.index_two_iv_travel, "field 'indexTwoIvTravel'");
    target.indexTwoIvTravel = finder.castView(view, R.id.index_two_iv_travel, "field 'indexTwoIvTravel'");
  }

  /**
   * Nulls every field set by bind so the target stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.tabIndexBannerTwo = null;
    target.tabIndexIvScanningTwo = null;
    target.tabIndexEtSearchTwo = null;
    target.tabIndexMessageTwo = null;
    target.tabIndexTitleTwo = null;
    target.indexTwoIvLocal = null;
    target.indexTwoIvTicket = null;
    target.indexTwoIvHotel = null;
    target.indexTwoIvLine = null;
    target.indexTwoIvTravel = null;
  }
}

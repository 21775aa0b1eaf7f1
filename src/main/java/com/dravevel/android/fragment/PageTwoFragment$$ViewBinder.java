/*
 * Connects a PageTwoFragment to the views of its inflated layout. bind finds each view by resource
 * id through the ButterKnife Finder and casts it into the matching field of the target. For
 * clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind later sets those same fields back to null. The fragment triggers
 * both, through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so its
 * view fields are usable only between those two calls.
 */
package com.dravevel.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * View Binding
 */
public class PageTwoFragment$$ViewBinder<T extends PageTwoFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Resolves 30 required ids against source, the root view passed to ButterKnife.bind. Of these,
     * 26 go into fields and 18 get the shared click handler. Every lookup is required, so a layout
     * missing any one id stops binding with an exception whose message is the description string.
     * The layout and this list must therefore change together.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView and setOnClickListener must stay
        // directly after its own findRequiredView; moved past the next lookup, it would act on the
        // wrong view.
        View view;
        // The third argument is only text for the failure message; it names the member, so a
        // missing id points straight at the field that needs it.
        view = finder.findRequiredView(source, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'");
        // castView converts the view to the field's declared type, here MyIndexBanner. If the
        // layout holds another class under this id, binding fails at this point rather than when
        // the field is first used.
        target.tabIndexBannerTwo = finder.castView(view, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'");
        view = finder.findRequiredView(source, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'");
        target.tabIndexIvScanningTwo = finder.castView(view, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'");
        // This id feeds both a field and the click handler, so the description names both, and one
        // lookup serves the cast and the listener below.
        view = finder.findRequiredView(source, R.id.tab_index_message_two, "field 'tabIndexMessageTwo' and method 'onViewClicked'");
        target.tabIndexMessageTwo = finder.castView(view, R.id.tab_index_message_two, "field 'tabIndexMessageTwo'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a fast double tap starts one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the captured final parameter and p0 is the clicked view itself.
                // onViewClicked tells the shortcuts apart only by p0's id, which is why every
                // listener here can be identical.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'");
        target.tabIndexTitleTwo = finder.castView(view, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'");
        view = finder.findRequiredView(source, R.id.index_two_iv_local, "field 'indexTwoIvLocal' and method 'onViewClicked'");
        target.indexTwoIvLocal = finder.castView(view, R.id.index_two_iv_local, "field 'indexTwoIvLocal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket' and method 'onViewClicked'");
        target.indexTwoIvTicket = finder.castView(view, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel' and method 'onViewClicked'");
        target.indexTwoIvHotel = finder.castView(view, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_iv_line, "field 'indexTwoIvLine' and method 'onViewClicked'");
        target.indexTwoIvLine = finder.castView(view, R.id.index_two_iv_line, "field 'indexTwoIvLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_iv_travel, "field 'indexTwoIvTravel' and method 'onViewClicked'");
        target.indexTwoIvTravel = finder.castView(view, R.id.index_two_iv_travel, "field 'indexTwoIvTravel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo' and method 'onViewClicked'");
        target.tabIndexEtSearchTwo = finder.castView(view, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tabIndexTwoContent is the container into which the fragment adds its tab section, so it
        // is bound as a field without a listener.
        view = finder.findRequiredView(source, R.id.tab_index_two_content, "field 'tabIndexTwoContent'");
        target.tabIndexTwoContent = finder.castView(view, R.id.tab_index_two_content, "field 'tabIndexTwoContent'");
        // The map banner is bound as MZBannerView; the fragment fills it and makes it visible only
        // after a server reply.
        view = finder.findRequiredView(source, R.id.tab_index_two_banner_map, "field 'tabIndexTwoBannerMap'");
        target.tabIndexTwoBannerMap = finder.castView(view, R.id.tab_index_two_banner_map, "field 'tabIndexTwoBannerMap'");
        view = finder.findRequiredView(source, R.id.index_two_virtua, "field 'indexTwoVirtua' and method 'onViewClicked'");
        target.indexTwoVirtua = finder.castView(view, R.id.index_two_virtua, "field 'indexTwoVirtua'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_guide_tour, "field 'indexTwoGuideTour' and method 'onViewClicked'");
        target.indexTwoGuideTour = finder.castView(view, R.id.index_two_guide_tour, "field 'indexTwoGuideTour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_scenery, "field 'indexTwoScenery' and method 'onViewClicked'");
        target.indexTwoScenery = finder.castView(view, R.id.index_two_scenery, "field 'indexTwoScenery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_ar, "field 'indexTwoAr' and method 'onViewClicked'");
        target.indexTwoAr = finder.castView(view, R.id.index_two_ar, "field 'indexTwoAr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map view is stored so the fragment can forward its lifecycle calls to it; the Finder
        // does no map setup of its own.
        view = finder.findRequiredView(source, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'");
        target.includeIndexTwoServiceMap = finder.castView(view, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'");
        view = finder.findRequiredView(source, R.id.include_index_two_service_address, "field 'includeIndexTwoServiceAddress'");
        target.includeIndexTwoServiceAddress = finder.castView(view, R.id.include_index_two_service_address, "field 'includeIndexTwoServiceAddress'");
        // The container is bound with its own MapContainer type so the fragment can hand it the
        // activity's ScrollView.
        view = finder.findRequiredView(source, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'");
        target.indexTwoServiceMapContainer = finder.castView(view, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'");
        view = finder.findRequiredView(source, R.id.index_two, "field 'indexTwo'");
        target.indexTwo = finder.castView(view, R.id.index_two, "field 'indexTwo'");
        view = finder.findRequiredView(source, R.id.index_two_online, "field 'indexTwoOnline' and method 'onViewClicked'");
        target.indexTwoOnline = finder.castView(view, R.id.index_two_online, "field 'indexTwoOnline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_complaint, "field 'indexTwoComplaint' and method 'onViewClicked'");
        target.indexTwoComplaint = finder.castView(view, R.id.index_two_complaint, "field 'indexTwoComplaint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.index_two_suggest, "field 'indexTwoSuggest' and method 'onViewClicked'");
        target.indexTwoSuggest = finder.castView(view, R.id.index_two_suggest, "field 'indexTwoSuggest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field and id names differ here: this line alone pairs index_two_prefer_name with
        // txIndexPreferName, matching the @Bind on that field, so renaming either side means
        // changing both.
        view = finder.findRequiredView(source, R.id.index_two_prefer_name, "field 'txIndexPreferName'");
        target.txIndexPreferName = finder.castView(view, R.id.index_two_prefer_name, "field 'txIndexPreferName'");
        view = finder.findRequiredView(source, R.id.tv_index_fine_name, "field 'tvIndexFineName'");
        target.tvIndexFineName = finder.castView(view, R.id.tv_index_fine_name, "field 'tvIndexFineName'");
        view = finder.findRequiredView(source, R.id.tv_index_swim_name, "field 'tvIndexSwimName'");
        target.tvIndexSwimName = finder.castView(view, R.id.tv_index_swim_name, "field 'tvIndexSwimName'");
        // These four views are located only to attach the shared click handler. No field holds
        // them, so nothing is cleared for them in unbind.
        view = finder.findRequiredView(source, R.id.img_train, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_bus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_guide, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_weather is the last required id. Once it resolves, every field above is set and all
        // 18 click targets route to onViewClicked.
        view = finder.findRequiredView(source, R.id.img_weather, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets to null exactly the 26 fields that bind assigned, in the same order. The click
     * listeners stay on their views, and the four views without fields are not touched. Any
     * callback that runs afterwards sees null fields, which is why setBannerMap's reply checks
     * tabIndexTwoBannerMap before use.
     */
    @Override
    public void unbind(T target) {
        target.tabIndexBannerTwo = null;
        target.tabIndexIvScanningTwo = null;
        target.tabIndexMessageTwo = null;
        target.tabIndexTitleTwo = null;
        target.indexTwoIvLocal = null;
        target.indexTwoIvTicket = null;
        target.indexTwoIvHotel = null;
        target.indexTwoIvLine = null;
        target.indexTwoIvTravel = null;
        target.tabIndexEtSearchTwo = null;
        target.tabIndexTwoContent = null;
        target.tabIndexTwoBannerMap = null;
        target.indexTwoVirtua = null;
        target.indexTwoGuideTour = null;
        target.indexTwoScenery = null;
        target.indexTwoAr = null;
        target.includeIndexTwoServiceMap = null;
        target.includeIndexTwoServiceAddress = null;
        target.indexTwoServiceMapContainer = null;
        target.indexTwo = null;
        target.indexTwoOnline = null;
        target.indexTwoComplaint = null;
        target.indexTwoSuggest = null;
        target.txIndexPreferName = null;
        target.tvIndexFineName = null;
        target.tvIndexSwimName = null;
    }
}

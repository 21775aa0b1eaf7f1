/*
 * Fills in the hooks of PagedListActivity. init sets the title, fixes the centre and installs the
 * type filters. request asks for the current filter and page within a 10 km radius. adapter binds
 * each row and routes taps through NearMapActivity.open. The centre is read once in init, so a
 * newer location is used only when the screen is opened again.
 */
package com.dravevel.android.ui.found;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.index.PagedListActivity;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * 身边游: what lies within 10 km of the last location (else the site's point), nearest first,
 * filtered by type; a row opens the resource's page.
 */
public class NearListActivity extends PagedListActivity<NearResource> {

    private String[] centre;

    @Override
    protected void init() {
        setTitleText("身边游");
        // Holds {lat, lon}; reading it once here keeps every page around the same point.
        centre = NearMapActivity.lastLatLon();
        setFilters(getResources().getStringArray(R.array.near_types));
    }

    @Override
    protected CommonAdapter<NearResource> adapter(List<NearResource> rows) {
        return new CommonAdapter<NearResource>(this, rows, R.layout.item_near_list) {
            @Override
            public void convert(ViewHolder holder, final NearResource resource) {
                Glide.with(NearListActivity.this).load(resource.getLogo()).placeholder(R.mipmap.banner_default)
                        .error(R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_near_img));
                holder.setText(R.id.item_near_name, resource.getName());
                // Example: level 4.5 and 12 comments shows "4.5分  12条评论".
                holder.setText(R.id.item_near_info, resource.getCommentLevel() + "分  " + resource.getCommentNum() + "条评论");
                holder.setText(R.id.item_near_distance, resource.getDistance() + "km");
                holder.setText(R.id.item_near_address, resource.getAddress());
                // A row whose type is not in NearMapActivity.TYPES does nothing when tapped.
                holder.setOnClickListener(R.id.item_near_ll, v -> NearMapActivity.open(resource));
            }
        };
    }

    @Override
    protected Class<?> rowType() {
        return NearResource.class;
    }

    @Override
    protected void request(HttpCallBack<NearResource> callBack) {
        // getNearList takes longitude before latitude, hence centre[1] then centre[0];
        // NearMapActivity.load passes them in the same order. The page number is sent as a string.
        RequestData.getNearList(filter, "10", centre[1], centre[0], page + "", ROWS, callBack);
    }
}

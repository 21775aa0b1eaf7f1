/*
 * Places one map marker per scenic spot from a JSON list handed over in the CONTENT extra, and
 * opens video playback for a spot when its marker or marker image is tapped. onCreate decodes the
 * list into bean, which onMarkerClick later searches by name. The lifecycle overrides forward each
 * activity event to the map so it pauses, resumes, saves and releases in step with the screen.
 */
package com.dravevel.android.ui.guide.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.dravevel.view.mapview.MyMapView;
import com.dravevel.view.mapview.bean.MapLocation;
import com.google.gson.Gson;

public class SceneryDetailActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    @Bind(R.id.headView)
    HeadView headView;

    @Bind(R.id.mapView)
    MyMapView mapView;
    private SceneryListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery_detail);
        ButterKnife.bind(this);

        mapView.create(savedInstanceState);
        headView.setTitle("探风景");
        mapView.getMapManager().setOnMarkerClickListener(this);
        String content = getIntent().getStringExtra("CONTENT");
        TextView txt_name;
        ImageView img_bitmap;
        // An absent or empty CONTENT extra leaves the map without markers and bean null; a
        // response without a list leaves it without markers.
        if (!TextUtils.isEmpty(content)) {

            Gson gson = new Gson();

            bean = gson.fromJson(content, SceneryListBean.class);
            if (bean.getDatas() == null) return;
            for (final SceneryListBean tempBean : bean.getDatas()) {
                // Coordinates arrive as strings and pass through toFloat, so a missing or
                // malformed value puts the marker at 0.
                final MapLocation<SceneryListBean> location = new MapLocation(toFloat(tempBean.getLatitude()), toFloat(tempBean.getLongitude()));
                // The entry rides on the location so the image listener can read it back with
                // getT.
                location.setShowInforWindow(false);
                location.setT(tempBean);
                location.setTitle(tempBean.getName());
                // Each marker gets its own inflated view showing the spot's name; the image inside
                // it opens the video.
                View v = LayoutInflater.from(this).inflate(R.layout.view_map_scenery_market, null);
                txt_name = (TextView) v.findViewById(R.id.txt_name);
                txt_name.setText(tempBean.getName());
                img_bitmap = (ImageView) v.findViewById(R.id.img_bitmap);

                img_bitmap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SceneryDetailActivity.this, VideoPlayActivity.class);
                        SceneryListBean bean = location.getT();
                        // Without an entry the video screen still opens, just with no CONTENT
                        // extra.
                        if (bean != null)
                            intent.putExtra("CONTENT", bean.getMonitorPath());
                        startActivity(intent);

                    }
                });

                mapView.addMarket(location, v);
                mapView.location(toFloat(tempBean.getLatitude()), toFloat(tempBean.getLongitude()));
            }


        }
    }

    /**
     * Parses a coordinate string, falling back to 0 on any failure: "30.5" gives 30.5f, while
     * "abc" or null throw inside parseFloat and give 0f.
     */
    private float toFloat(String string) {
        float f = 0f;
        try {
            f = Float.parseFloat(string);
        } catch (Exception e) {

        }
        return f;
    }

    /**
     * Each of these lifecycle overrides runs the activity's own handling first and then passes the
     * same event to the map's lifecycle manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.getMapManager().getIMapLifeCycleManager().onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.getMapManager().getIMapLifeCycleManager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.getMapManager().getIMapLifeCycleManager().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.getMapManager().getIMapLifeCycleManager().onSaveInstanceState(outState);
    }


    /**
     * Compares the tapped marker's title with every entry's name and starts playback for each
     * match, so two spots sharing a name start two video screens; returning false leaves the event
     * unconsumed for the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int i = 0;i < bean.getDatas().size();i++) {
            if (marker.getTitle().equals(bean.getDatas().get(i).getName())) {
                Intent intent = new Intent(SceneryDetailActivity.this, VideoPlayActivity.class);
                intent.putExtra("CONTENT",bean.getDatas().get(i).getMonitorPath());
                startActivity(intent);
            }
        }
        return false;
    }
}

/*
 * Builds the map, the spot list and the card in onCreate, then sends two independent requests
 * whose replies may arrive in either order. One reply fills the card and title; the other adds a
 * closed marker and a list row for each spot. The list adapter and play() both reach the markers
 * through the shared MyMapView, and play() takes its audio from the spot whose marker window is
 * open. One MediaPlayer serves every spot: it is reset before each new source, started once
 * prepared and released in onDestroy, while the map's lifecycle is forwarded through its manager.
 */
package com.dravevel.guide;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.dravevel.android.adapter.MapInformationMenuListAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.entity.MarketBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.android.view.mapview.MyMapView;
import com.dravevel.bean.MapConfigureBean;
import com.dravevel.view.guide.MapGuideContentViewDataBind;
import com.dravevel.view.mapview.bean.MapLocation;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The map guide of a scenic area (extra ID; the other extras name the site it belongs to): the
 * area's spots as markers, the list of spots (列表 shows and hides it; a row opens or closes its
 * marker's window) and the area's card: cover, name, summary, address and opening hours, with a
 * play button for the audio of the spot whose window is open.
 */
public class MapInformationActivity extends BaseActivity {

    /**
     * One player is reused for every spot; once it is released in onDestroy it can no longer be
     * used.
     */
    private final MediaPlayer player = new MediaPlayer();
    private MyMapView mapView;
    private MapInformationMenuListAdapter adapter;
    private MapGuideContentViewDataBind card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity_map_information);
        final TextView title = (TextView) findViewById(R.id.include_title_tv);
        title.setText("地图导览");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        mapView = (MyMapView) findViewById(R.id.guide_map);
        // Must run before the adapter gets the map and before any lifecycle callback forwards to
        // the manager that create() builds.
        mapView.create(savedInstanceState);

        final RecyclerView spots = (RecyclerView) findViewById(R.id.guide_spot_list);
        spots.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MapInformationMenuListAdapter(this);
        adapter.setMapView(mapView);
        adapter.setDrawableID(R.mipmap.guide_spot);
        spots.setAdapter(adapter);
        TextView listButton = (TextView) findViewById(R.id.tv_title_right);
        listButton.setText("列表");
        listButton.setVisibility(View.VISIBLE);
        // Toggles the spot list between shown and gone; when gone, it also gives up its space.
        listButton.setOnClickListener(v -> spots.setVisibility(spots.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // Inflated straight into guide_card and attached there, so the card's views exist before
        // the click and prepared listeners below use them.
        card = MapGuideContentViewDataBind.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.guide_card), true);
        card.imgPlay.setOnClickListener(v -> play());
        // prepareAsync returns at once, so playback starts here when the source is ready, hiding
        // the progress bar that play() showed.
        player.setOnPreparedListener(mp -> {
            card.progressBar.setVisibility(View.GONE);
            mp.start();
        });

        String id = getIntent().getStringExtra("ID");
        RequestData.getMapGuideSet(id, new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                MapConfigureBean config = new Gson().fromJson(reply.getJSONObject("data").toString(), MapConfigureBean.class);
                card.setConfigBean(config);
                // Once the reply arrives, the area's name replaces the fixed title.
                title.setText(config.getName());
            }
        });
        RequestData.getGuideMarkets(id, new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                JSONArray datas = reply.getJSONArray("datas");
                for (int i = 0; i < datas.length(); i++) {
                    MarketBean spot = new Gson().fromJson(datas.getString(i), MarketBean.class);
                    // Coordinates arrive as strings and are parsed to float; a non-numeric value
                    // throws NumberFormatException.
                    MapLocation<MarketBean> location = new MapLocation<>(Float.parseFloat(spot.getLatitude()),
                            Float.parseFloat(spot.getLongitude()));
                    location.setTitle(spot.getName());
                    location.setT(spot);
                    // Windows start closed, so play() finds no spot until the user opens one.
                    location.setShowInforWindow(false);
                    ImageView icon = new ImageView(MapInformationActivity.this);
                    icon.setImageResource(R.mipmap.guide_spot);
                    mapView.addMarket(location, icon);
                    // Only the first spot centres the map, and the zoom level is kept.
                    if (i == 0) {
                        mapView.location(location.getLat(), location.getLng());
                    }
                    // Rows follow the reply's order, which is also the order play() scans.
                    adapter.add(spot);
                }
            }
        });
    }

    /** Plays the picked spot's audio, or stops the audio that is playing. */
    private void play() {
        // A tap while audio is playing only stops it: reset stops the audio and clears the source,
        // and the next tap starts again.
        if (player.isPlaying()) {
            player.reset();
            return;
        }
        MarketBean spot = null;
        // Scans every spot; if several windows are open, the last one in list order wins.
        for (MarketBean bean : adapter.getList()) {
            Marker marker = mapView.getMarket(bean.getName());
            if (marker != null && marker.isInfoWindowShown()) {
                spot = bean;
            }
        }
        // No open window, or an audio path made only of digits, counts as having no audio.
        if (spot == null || TextUtils.isDigitsOnly(spot.getAudioPath())) {
            ShowToast.showText("请先选择一个有讲解的景点");
            return;
        }
        try {
            // Reset first, so a new source can be set whatever state the previous playback left
            // the player in.
            player.reset();
            player.setDataSource(spot.getAudioPath());
            player.prepareAsync();
            card.progressBar.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            // setDataSource can throw IOException or runtime exceptions such as
            // IllegalArgumentException or IllegalStateException; every one of them ends in this
            // toast with no playback.
            ShowToast.showText("讲解无法播放");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.getMapManager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.getMapManager().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player here means no audio outlives the screen.
        player.release();
        mapView.getMapManager().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its state; create() gets that state back from savedInstanceState.
        mapView.getMapManager().onSaveInstanceState(outState);
    }
}

/*
 * Checks SceneryListActivity's rows and the video page each one opens. It also checks the map
 * screen that the header menu opens, which gets one marker per spot from the list's response. The
 * map's first marker-related check ends in VideoPlayActivity playing the tapped spot's monitor
 * page. A response that carries no list gives a map with no markers.
 */
package com.dravevel.android.ui.guide.scenery;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.afterAFailedPullUp;
import static com.dravevel.android.ui.guide.GuideRows.laidOut;
import static com.dravevel.android.ui.guide.GuideRows.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The scenery list and its map; a spot plays its live video. */
@RunWith(RobolectricTestRunner.class)
public class SceneryScreensTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void spotsAreListedMarkedOnTheMapAndPlayTheirVideo() {
        SceneryListActivity list = Robolectric.setupActivity(SceneryListActivity.class);
        View rows = list.findViewById(R.id.recyclerView);
        await(() -> names(rows).size() == 3);
        assertEquals(Arrays.asList("黄鹤楼", "东湖生态旅游风景区", "三峡大坝旅游区"), names(rows));
        click(laidOut(rows).getChildAt(0));
        // The first row passes its monitor page URL on in the CONTENT extra.
        assertEquals(ApiServer.baseUrl() + "/h5/monitor/1.html", shadowOf(list).getNextStartedActivity().getStringExtra("CONTENT"));

        // The header menu starts the map screen, which the test builds from the recorded intent.
        click(list.findViewById(R.id.head_menu));
        SceneryDetailActivity map = Robolectric.buildActivity(SceneryDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The MapView is the first child of the mapView container, and its AMap holds the markers.
        AMap aMap = ((MapView) ((ViewGroup) map.findViewById(R.id.mapView)).getChildAt(0)).getMap();
        // Three markers, one for each of the three listed spots.
        assertEquals(3, aMap.getMapScreenMarkers().size());
        // Tapping the second marker starts the player for spot 2, whose video URI is that spot's
        // monitor page.
        aMap.clickMarker(aMap.getMapScreenMarkers().get(1));
        Intent play = shadowOf(map).getNextStartedActivity();
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals(ApiServer.baseUrl() + "/h5/monitor/2.html",
                shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void aNextPageWhoseLoadFailedComesWithTheNextPullUp() throws Exception {
        // Thirteen rows in all once the next page, whose load first failed, arrives with the
        // following pull-up.
        assertEquals(13, afterAFailedPullUp(SceneryListActivity.class, null, "monitors").size());
    }

    @Test
    public void theMapOfAResponseWithoutAListHasNoMarkers() {
        // what the list hands on when its response carried no list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneryDetailActivity.class)
                .putExtra("CONTENT", "{\"code\":0,\"message\":\"操作成功\"}");
        SceneryDetailActivity map = Robolectric.buildActivity(SceneryDetailActivity.class, intent).setup().get();
        AMap aMap = ((MapView) ((ViewGroup) map.findViewById(R.id.mapView)).getChildAt(0)).getMap();
        assertEquals(0, aMap.getMapScreenMarkers().size());
    }
}

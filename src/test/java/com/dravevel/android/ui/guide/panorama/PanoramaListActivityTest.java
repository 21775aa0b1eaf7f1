package com.dravevel.android.ui.guide.panorama;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.laidOut;
import static com.dravevel.android.ui.guide.GuideRows.names;
import static com.dravevel.android.ui.guide.GuideRows.pullUp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** G13: the panorama grid, and a cell opening its 720° page. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaListActivityTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void panoramasAreListedAndOpenTheirPage() {
        PanoramaListActivity panoramas = Robolectric.setupActivity(PanoramaListActivity.class);
        View rows = panoramas.findViewById(R.id.recyclerView);
        await(() -> names(rows).size() == 3);
        assertEquals(Arrays.asList("黄鹤楼全景", "东湖全景", "三峡大坝全景"), names(rows));
        click(laidOut(rows).getChildAt(1));
        assertEquals(ApiServer.baseUrl() + "/h5/panorama/2.html?id=2&platform=Android",
                shadowOf(panoramas).getNextStartedActivity().getStringExtra("htmlUrl"));
    }

    /** Ten panoramas more than the seed, so that the grid has a second page. */
    private static void tenMore(JsonObject db) {
        JsonArray panoramas = db.getAsJsonArray("panoramas");
        for (int i = 1; i <= 10; i++) {
            JsonObject panorama = panoramas.get(0).getAsJsonObject().deepCopy();
            panorama.addProperty("id", 100 + i);
            panorama.addProperty("name", "全景" + i);
            panoramas.add(panorama);
        }
    }

    @Test
    public void aNextPageWhoseLoadFailedComesWithTheNextPullUp() throws Exception {
        ApiServer.stop();
        startApi(PanoramaListActivityTest::tenMore);
        View rows = Robolectric.setupActivity(PanoramaListActivity.class).findViewById(R.id.recyclerView);
        await(() -> names(rows).size() == 10);
        ApiServer.stop();
        pullUp(rows);
        startApi(PanoramaListActivityTest::tenMore);
        pullUp(rows);
        assertEquals(13, names(rows).size());
    }
}

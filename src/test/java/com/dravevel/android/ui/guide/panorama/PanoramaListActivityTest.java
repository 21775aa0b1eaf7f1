/*
 * Loads PanoramaListActivity from the stub server and checks the three panorama rows and the page
 * URL a tapped row opens. Paging after a failed load is left to a shared helper.
 */
package com.dravevel.android.ui.guide.panorama;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.afterAFailedPullUp;
import static com.dravevel.android.ui.guide.GuideRows.laidOut;
import static com.dravevel.android.ui.guide.GuideRows.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The panorama grid, and a cell opening its 720° page. */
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
        // The rows keep the order the server returned them in.
        assertEquals(Arrays.asList("黄鹤楼全景", "东湖全景", "三峡大坝全景"), names(rows));
        click(laidOut(rows).getChildAt(1));
        // The second row opens a page built from the server's base URL and that panorama's id 2,
        // which appears both in the path and the query, plus platform=Android.
        assertEquals(ApiServer.baseUrl() + "/h5/panorama/2.html?id=2&platform=Android",
                shadowOf(panoramas).getNextStartedActivity().getStringExtra("htmlUrl"));
    }

    @Test
    public void aNextPageWhoseLoadFailedComesWithTheNextPullUp() throws Exception {
        // Thirteen rows in all once the next page, whose load first failed, arrives with the
        // following pull-up.
        assertEquals(13, afterAFailedPullUp(PanoramaListActivity.class, null, "panoramas").size());
    }
}

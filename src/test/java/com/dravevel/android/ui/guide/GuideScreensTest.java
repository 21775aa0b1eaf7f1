package com.dravevel.android.ui.guide;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.afterAFailedPullUp;
import static com.dravevel.android.ui.guide.GuideRows.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The guide-tour list, the guide lookup and the guide search. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void guideTourListShowsTheGuideMaps() {
        GuideListActivity list = Robolectric.setupActivity(GuideListActivity.class);
        View rows = list.findViewById(R.id.recyclerView);
        // The seed holds three tour maps, and all of them are shown.
        await(() -> names(rows).size() == 3);
        assertEquals(Arrays.asList("黄鹤楼景区导览", "东湖听涛景区导览", "湖北省博物馆导览"), names(rows));
    }

    @Test
    public void lookupFindsTheGuideAndAnUnknownNameShowsTheEmptyText() {
        OnlineComplaintActivity lookup = Robolectric.setupActivity(OnlineComplaintActivity.class);
        // Searching with an empty field only shows a prompt toast.
        click(lookup.findViewById(R.id.btn_select));
        assertEquals("请输入导游名称或导游证号", ShadowToast.getTextOfLatestToast());
        ((EditText) lookup.findViewById(R.id.edt_search)).setText("D-4205");
        // A guide number in the field starts the search screen, which is then built from that
        // intent.
        click(lookup.findViewById(R.id.btn_select));
        Intent intent = shadowOf(lookup).getNextStartedActivity();
        GuidequeryActivity query = Robolectric.buildActivity(GuidequeryActivity.class, intent).setup().get();
        View rows = query.findViewById(R.id.recyclerView);
        // The number matches exactly one guide.
        await(() -> names(rows).size() == 1);
        assertEquals(Collections.singletonList("王芳"), names(rows));

        ((EditText) query.findViewById(R.id.edt_search)).setText("无此导游");
        // A name that matches nothing shows the empty text and hides the list.
        click(query.findViewById(R.id.img_search));
        await(() -> query.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void aNextPageWhoseLoadFailedComesWithTheNextPullUp() throws Exception {
        // 13 is the three seeded tour maps plus the ten copies, so the failed page came once and
        // was not doubled.
        assertEquals(13, afterAFailedPullUp(GuideListActivity.class, null, "mapGuides").size());
        // The search screen pages through the guide assistants that match the CONTENT term "D-".
        assertEquals(13, afterAFailedPullUp(GuidequeryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GuidequeryActivity.class).putExtra("CONTENT", "D-"), "guideAssistants").size());
    }
}

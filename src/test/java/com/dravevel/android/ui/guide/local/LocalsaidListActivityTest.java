/*
 * Checks that LocalsaidListActivity's pager tabs, each a LocalsaidListFragment told apart by its
 * "type" argument, fetch their own rows from the stub server. The first tab loads as soon as the
 * screen opens, and another tab loads only when it is selected. A tab that was selected before the
 * screen is recreated is still shown afterwards and loads its rows again.
 */
package com.dravevel.android.ui.guide.local;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravevel.android.fragment.guide.local.LocalsaidListFragment;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The first tab loads when the screen opens, another tab when it is selected. */
@RunWith(RobolectricTestRunner.class)
public class LocalsaidListActivityTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Finds a tab by its "type" argument rather than by position; the fragment must already have a
     * view, and a missing tab fails with the type as the message.
     */
    private static View rowsOf(LocalsaidListActivity screen, String type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocalsaidListFragment && type.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void firstTabLoadsOnOpeningAndFoodTabOnSelection() {
        LocalsaidListActivity local = Robolectric.setupActivity(LocalsaidListActivity.class);
        // The first tab's load runs with its fragment attached, so it shows the loading dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
        // sourceType_1 is the first tab, which loads on opening.
        View scenery = rowsOf(local, "sourceType_1");
        await(() -> names(scenery).size() == 2);
        assertEquals(Arrays.asList("黄鹤楼里的“搞么斯”", "东湖边的“过早”"), names(scenery));
        // The food tab's fragment and view already exist but hold no rows, so its load comes from
        // being selected, not from being created.
        View food = rowsOf(local, "sourceType_8");
        assertEquals(0, names(food).size());

        ((ViewPager) local.findViewById(R.id.viewPager)).setCurrentItem(2);
        await(() -> names(food).size() == 1);
        assertEquals(Collections.singletonList("点菜说“来碗热干面”"), names(food));
    }

    @Test
    public void theShownTabLoadsAgainWhenTheScreenIsRecreated() {
        ActivityController<LocalsaidListActivity> screen = Robolectric.buildActivity(LocalsaidListActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        await(() -> names(rowsOf(screen.get(), "sourceType_8")).size() == 1);
        // as on a rotation
        screen.recreate();
        // The pager comes back on page 2 after recreation.
        assertEquals(2, ((ViewPager) screen.get().findViewById(R.id.viewPager)).getCurrentItem());
        // Looked up again because recreation replaces the fragments and their views, so earlier
        // references would point at the old ones.
        View food = rowsOf(screen.get(), "sourceType_8");
        await(() -> names(food).size() == 1);
        assertEquals(Collections.singletonList("点菜说“来碗热干面”"), names(food));
    }
}

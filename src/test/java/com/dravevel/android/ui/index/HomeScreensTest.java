package com.dravevel.android.ui.index;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.destination.TabDestinationActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** I15 and I16 the home pages from the API, their refresh, and I17 the module grid's routing. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class HomeScreensTest {

    private TabMainActivity main;
    private TabIndexActivity home;

    @Before
    public void startApi() throws Exception {
        Screens.startApi();
    }

    @After
    public void stopApi() {
        ApiServer.stop();
    }

    private void open() {
        main = Launch.app();
        home = (TabIndexActivity) main.getCurrentActivity();
    }

    private List<String> texts() {
        return Launch.texts(home.findViewById(R.id.tab_index_fragment));
    }

    private void refresh() {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(home.swipeRefreshIndex, "mListener");
        listener.onRefresh();
    }

    /** The module grid's cell that shows name. */
    private View cell(String name) {
        GridView grid = home.findViewById(R.id.gv_one);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Launch.texts(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void homePageShowsTheSiteContent() {
        open();
        await(() -> texts().containsAll(List.of("武汉樱花季开幕，东湖樱园迎客", "荆楚文化主题游", "长江灯光秀主题活动", "恩施大峡谷推出研学线路", "黄鹤楼")));
        assertEquals(List.of("目的地", "景区", "酒店", "美食", "超好玩", "探风景", "身边游", "机器人", "线路", "旅游攻略"),
                Launch.texts(home.findViewById(R.id.gv_one)));
        assertTrue(texts().containsAll(List.of("自驾游助手", "热门专题", "热门活动", "热门资讯")));
    }

    @Test
    public void refreshKeepsOneOfEachSection() {
        open();
        await(() -> texts().contains("恩施大峡谷推出研学线路"));
        refresh();
        await(() -> texts().containsAll(List.of("恩施大峡谷推出研学线路", "荆楚文化主题游", "长江灯光秀主题活动", "黄鹤楼")));
        List<String> texts = texts();
        for (String once : List.of("热门资讯", "恩施大峡谷推出研学线路", "荆楚文化主题游", "目的地", "黄鹤楼")) {
            assertEquals(once, 1, Collections.frequency(texts, once));
        }
        assertEquals(1, ((ViewPager) home.findViewById(R.id.tab_index_module)).getAdapter().getCount());
    }

    @Test
    public void moduleGridRoutesByName() {
        open();
        click(cell("景区"));
        assertEquals(ScenicListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(cell("旅游攻略"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(cell("目的地"));
        assertTrue(main.getCurrentActivity() instanceof TabDestinationActivity);
        assertTrue(TabMainActivity.tabRbtnDestination.isChecked());
    }

    @Test
    public void qiandongnanHomeShowsTheMapGuidesAndScenicTab() {
        String site = Config.SITECODE;
        Config.SITECODE = "qdnzxwApp";
        try {
            open();
            await(() -> texts().containsAll(List.of("黄鹤楼景区导览", "黄鹤楼", "打开湖北的正确方式")));
            refresh();
            await(() -> texts().contains("黄鹤楼"));
            ViewGroup guides = home.findViewById(R.id.tab_index_two_banner_map);
            assertEquals(3, ((ViewPager) guides.getChildAt(0)).getAdapter().getCount());
        } finally {
            Config.SITECODE = site;
        }
    }
}

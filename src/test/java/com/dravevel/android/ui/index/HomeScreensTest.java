/*
 * Checks the home tab under Robolectric: content loaded from the stub API, pull-to-refresh, the
 * module grid's routing, and replies that arrive after the home fragment's view is torn down or
 * built again. hold swaps xUtils' global HttpManager for a proxy. The proxy gives every request a
 * RequestTracker proxy, which records each finished path in handled and each handler error the
 * library caught in thrown. It also defers sends to the chosen paths into held until release runs
 * them. stopApi puts the real manager back, and tests that change Config.SITECODE restore it in
 * finally.
 */
package com.dravevel.android.ui.index;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.guide.local.LocalsaidListActivity;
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
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.app.RequestTracker;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The home pages from the API, their refresh and their view built again, and the module grid's routing. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class HomeScreensTest {

    // main and home are set by open(); every test calls it before reading the screen.
    private TabMainActivity main;
    private TabIndexActivity home;
    // The real HttpManager, captured by hold; it stays null in tests that never hold, so stopApi
    // restores only when it was swapped.
    private HttpManager http;
    /** The paths whose replies the app has handled, and what their handlers threw (xUtils catches it). */
    private final List<String> handled = new ArrayList<>();
    private final List<Throwable> thrown = new ArrayList<>();
    // Deferred sends, in the order they were asked for.
    private final List<Runnable> held = new ArrayList<>();

    @Before
    public void startApi() throws Exception {
        Screens.startApi();
    }

    @After
    public void stopApi() {
        ApiServer.stop();
        if (http != null) {
            x.Ext.setHttpManager(http);
        }
    }

    /** Watches the app's requests; those to the paths given are sent only by release(), as a slow network answers late. */
    @SuppressWarnings("unchecked")
    private void hold(String... paths) {
        // The real manager must be captured before the proxy replaces it; send calls http.post, so
        // capturing afterwards would loop back into the proxy.
        http = x.http();
        RequestTracker tracker = (RequestTracker) Proxy.newProxyInstance(RequestTracker.class.getClassLoader(),
                new Class<?>[]{RequestTracker.class}, (proxy, method, args) -> {
                    // In xUtils, onError's third argument marks an error thrown by the app's own
                    // callback, so only handler failures are collected, not failed requests.
                    if (method.getName().equals("onError") && (Boolean) args[2]) {
                        thrown.add((Throwable) args[1]);
                    } else if (method.getName().equals("onFinished")) {
                        // The base URL is stripped so that paths compare equal to the Constant
                        // paths the tests count.
                        handled.add(((UriRequest) args[0]).getParams().getUri().replace(Config.BASEURL, ""));
                    }
                    return null;
                });
        x.Ext.setHttpManager((HttpManager) Proxy.newProxyInstance(HttpManager.class.getClassLoader(),
                new Class<?>[]{HttpManager.class}, (proxy, method, args) -> {
                    // Every manager call is handled as a send taking params first and the callback
                    // second, and goes out through post; the proxy returns null to its caller.
                    RequestParams params = (RequestParams) args[0];
                    params.setRequestTracker(tracker);
                    Runnable send = () -> http.post(params, (Callback.CommonCallback<Object>) args[1]);
                    // A request is matched on the end of its URI, so a Constant path matches the
                    // full URL.
                    if (Arrays.stream(paths).anyMatch(params.getUri()::endsWith)) {
                        held.add(send);
                    } else {
                        send.run();
                    }
                    return null;
                }));
    }

    private void release() {
        // Held sends run in order; clearing afterwards means a later release sends nothing twice.
        held.forEach(Runnable::run);
        held.clear();
    }

    /** The home page the screen holds, its view taken down (as on leaving it for another tab or page) and, with back, built again. */
    private void leave(boolean back) {
        // detach takes the fragment's view down but keeps the fragment, and attach builds a new
        // view for it. commitNow makes each step finish before the next, so held replies land
        // after the rebuild.
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(R.id.tab_index_fragment);
        fragments.beginTransaction().detach(page).commitNow();
        if (back) {
            fragments.beginTransaction().attach(page).commitNow();
        }
    }

    private void open() {
        main = Launch.app();
        home = (TabIndexActivity) main.getCurrentActivity();
    }

    private List<String> texts() {
        return Launch.texts(home.findViewById(R.id.tab_index_fragment));
    }

    private void refresh() {
        // The refresh listener sits in SwipeRefreshLayout's private mListener; calling it directly
        // stands for a pull without a gesture.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(home.swipeRefreshIndex, "mListener");
        listener.onRefresh();
    }

    /** The module grid's cell that shows name. */
    private View cell(String name) {
        // Only the grid's laid-out children are searched; the AssertionError fails the test when
        // no cell shows the name.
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
        // One text from each loaded section: news, topic, activity, the news headline and the
        // scenic spot.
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
        // After a refresh each section's texts must appear exactly once rather than being added a
        // second time, and the module pager keeps one page.
        for (String once : List.of("热门资讯", "恩施大峡谷推出研学线路", "荆楚文化主题游", "目的地", "黄鹤楼")) {
            assertEquals(once, 1, Collections.frequency(texts, once));
        }
        assertEquals(1, ((ViewPager) home.findViewById(R.id.tab_index_module)).getAdapter().getCount());
    }

    @Test
    public void moduleGridRoutesByName() {
        open();
        click(cell("景区"));
        // getNextStartedActivity consumes each intent, so every click is checked against its own
        // start.
        assertEquals(ScenicListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(cell("旅游攻略"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(cell("目的地"));
        // 目的地 switches the main screen's tab instead of starting an activity.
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
            // a swipe to the last tab's page opens 当地人说, once
            ((ViewPager) home.findViewById(R.id.viewpager_tab_index_hot)).setCurrentItem(4);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LocalsaidListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // No second intent: the swipe started the screen only once.
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        } finally {
            Config.SITECODE = site;
        }
    }

    @Test
    public void pageBuiltAgainShowsEachSectionOnceInOrder() {
        // News requests are held, so the first view's replies come back only after the second view
        // exists.
        hold(Constant.NEWS_LIST);
        open();
        await(() -> texts().contains("黄鹤楼"));
        leave(true);
        // the news asked for by the first view answer after the second view asked again
        release();
        // The second view's news requests were held too, so release sends them together; the wait
        // is for all four to finish.
        await(() -> Collections.frequency(handled, Constant.NEWS_LIST) == 4);
        await(() -> texts().containsAll(List.of("荆楚文化主题游", "长江灯光秀主题活动", "黄鹤楼")));
        List<String> texts = texts();
        // at holds the previous text's index, so each text must appear after the one before it;
        // frequency 1 makes indexOf point at its only copy.
        int at = -1;
        for (String once : List.of("目的地", "自驾游助手", "黄鹤楼", "热门专题", "热门活动", "热门资讯", "恩施大峡谷推出研学线路")) {
            assertEquals(once, 1, Collections.frequency(texts, once));
            assertTrue(once, texts.indexOf(once) > at);
            at = texts.indexOf(once);
        }
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.ll_news_indicator)).getChildCount());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.tab_index_module)).getAdapter().getCount());
        // An empty list shows that no reply handler threw, even though the library would have
        // swallowed it.
        assertEquals(List.of(), thrown);
    }

    @Test
    public void repliesAfterThePageIsLeftTouchNoView() {
        hold(Constant.NEWS_LIST, Constant.STRATEGY_LIST);
        open();
        await(() -> texts().contains("黄鹤楼"));
        // The view is taken down without being built again, so the held replies arrive with no
        // view.
        leave(false);
        release();
        await(() -> Collections.frequency(handled, Constant.NEWS_LIST) == 2 && Collections.frequency(handled, Constant.STRATEGY_LIST) == 2);
        assertEquals(List.of(), thrown);
    }

    @Test
    public void scenicTabMakesRoomForAnAdThatComesAfterTheList() {
        // The ad is held, so it arrives after the scenic list has already sized the pager.
        hold(Constant.ADVERTISING);
        open();
        await(() -> texts().contains("黄鹤楼"));
        release();
        await(() -> home.findViewById(R.id.tab_index_img).getVisibility() == View.VISIBLE);
        // five rows of 112 dp and the 150 dp ad
        assertEquals(Utils.dip2px(home, 5 * 112 + 150), home.findViewById(R.id.viewpager_tab_index_hot).getLayoutParams().height);
    }

    @Test
    public void routesTabAsksOnceAndListsEachRouteOnce() {
        hold(Constant.LINE_LIST);
        open();
        await(() -> texts().contains("黄鹤楼"));
        refresh();
        await(() -> texts().contains("黄鹤楼"));
        ViewGroup titles = home.findViewById(R.id.tab_index_ll_hot_title);
        // Child 2 of the title row is the routes tab; one line-list request is held once it is
        // clicked.
        click(titles.getChildAt(2));
        assertEquals(1, held.size());
        // back to the scenic spots and to the routes again before they came
        click(titles.getChildAt(0));
        click(titles.getChildAt(2));
        // Two line-list requests finish in all, yet the route is listed only once.
        release();
        await(() -> Collections.frequency(handled, Constant.LINE_LIST) == 2);
        assertEquals(1, Collections.frequency(texts(), "武汉一日游：黄鹤楼+户部巷+长江大桥"));
    }

    @Test
    public void qiandongnanPageBuiltAgainHasItsOwnMapAndTabs() {
        String site = Config.SITECODE;
        Config.SITECODE = "qdnzxwApp";
        try {
            open();
            await(() -> texts().containsAll(List.of("黄鹤楼景区导览", "黄鹤楼")));
            // The first view's map is kept so it can be checked after the page is rebuilt.
            TextureMapView first = home.findViewById(R.id.include_index_two_service_map);
            leave(true);
            await(() -> texts().containsAll(List.of("黄鹤楼景区导览", "黄鹤楼")));
            List<String> texts = texts();
            for (String once : List.of("攻略", "当地人说", "黄鹤楼")) {
                assertEquals(once, 1, Collections.frequency(texts, once));
            }
            TextureMapView map = home.findViewById(R.id.include_index_two_service_map);
            List<String> markers = new ArrayList<>();
            // The rebuilt map's markers must include the 黄鹤楼 scenic spot.
            for (Marker marker : map.getMap().getMapScreenMarkers()) {
                markers.add(marker.getTitle());
            }
            assertTrue(markers.toString(), markers.contains("黄鹤楼"));
            ViewGroup guides = home.findViewById(R.id.tab_index_two_banner_map);
            assertEquals(3, ((ViewPager) guides.getChildAt(0)).getAdapter().getCount());
            // a map view is destroyed with the page view that held it, and with the page
            assertEquals(List.of(), first.getMap().getMapScreenMarkers());
            FragmentManager fragments = home.getSupportFragmentManager();
            // Removing the fragment takes down its current view, and the second map's markers
            // empty with it.
            fragments.beginTransaction().remove(fragments.findFragmentById(R.id.tab_index_fragment)).commitNow();
            assertEquals(List.of(), map.getMap().getMapScreenMarkers());
        } finally {
            Config.SITECODE = site;
        }
    }

    @Test
    public void qiandongnanRepliesAfterThePageIsLeftTouchNoView() {
        String site = Config.SITECODE;
        Config.SITECODE = "qdnzxwApp";
        try {
            // Guide and scenery requests are held and the page is left before they are sent; both
            // must finish with no handler throwing.
            hold(Constant.GUIDE_1_LIST, Constant.SCENERY_LIST);
            open();
            leave(false);
            release();
            await(() -> handled.containsAll(List.of(Constant.GUIDE_1_LIST, Constant.SCENERY_LIST)));
            assertEquals(List.of(), thrown);
        } finally {
            Config.SITECODE = site;
        }
    }
}

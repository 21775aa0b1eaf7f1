/*
 * Exercises global search, the news list and its filters, the topic and activity lists, and their
 * paging, all against the stub API. The static helpers read the ListView inside a PullDownView,
 * which carries header and footer rows. Positions are shifted by the header count, and counts
 * leave the headers and footers out. secondPages grows the stub data so that lists need a second
 * page of ten. Some tests restart the server with that data, or with an empty news array, before
 * they scroll or refresh.
 */
package com.dravevel.android.ui.index;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.Screens;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.view.PullToRefresh.PullDownView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Search and its results, news with its filters, topics and activities. */
@RunWith(RobolectricTestRunner.class)
public class IndexScreensTest {

    @Before
    public void setUp() throws Exception {
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The text of view id in row `row` of a pull-down list, as the list draws it. */
    public static String row(PullDownView pull, int row, int id) {
        ListView list = pull.getListView();
        // A fresh row is asked for with no view to reuse, at the adapter position, which counts
        // headers: with one header, data row 0 is position 1. The result does not depend on
        // scrolling.
        View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown view of a data row (the list may have scrolled its header row away). */
    public static View shown(PullDownView pull, int row) {
        ListView list = pull.getListView();
        // Children are only the rows on screen, indexed from the first visible position; with one
        // header scrolled away, data row 0 is child 0. Null comes back when the row is off screen.
        return list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    public static int rows(PullDownView pull) {
        ListView list = pull.getListView();
        // With one header, ten data rows and one footer, an adapter count of 12 gives 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    public static Intent opened(Activity from) {
        // The intent is consumed, so a second call returns the next one or null.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void searchShowsEveryKindOfHitAndOpensItsPage() {
        IndexSearchActivity search = Robolectric.setupActivity(IndexSearchActivity.class);
        EditText field = search.findViewById(R.id.index_et_search);
        // A blank keyword only toasts; no screen starts.
        field.setText("  ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(opened(search));

        field.setText("武汉 ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The trailing space is dropped before the keyword is stored and sent.
        assertEquals(Collections.singletonList("武汉"), IApplication.getAppContext().searchHistory);
        Intent next = opened(search);
        assertEquals("武汉", next.getStringExtra("CONTENT"));

        // The results screen is built with the intent the search started, so it receives CONTENT.
        GlobalSearchActivity results = Robolectric.buildActivity(GlobalSearchActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.global_search_list);
        await(() -> list.getChildCount() == 1);
        ViewGroup card = (ViewGroup) list.getChildAt(0);
        StringBuilder seen = new StringBuilder();
        // The one result card holds one row per kind of hit, each with a type and a value text.
        for (int i = 0; i < card.getChildCount(); i++) {
            seen.append(((TextView) card.getChildAt(i).findViewById(R.id.txt_type)).getText()).append(':')
                    .append(((TextView) card.getChildAt(i).findViewById(R.id.txt_value)).getText()).append(' ');
        }
        assertEquals("酒店:武汉江城大酒店 旅行社:武汉江城国际旅行社 游记攻略:武汉赏樱三日行 目的地:武汉市 新闻:武汉樱花季开幕，东湖樱园迎客 ", seen.toString());

        // a card bound again shows its rows once
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((ViewGroup) list.getChildAt(0)).getChildCount());

        // Child 4 is the news hit, whose page URL carries its id.
        click(card.getChildAt(4));
        assertTrue(opened(results).getStringExtra("htmlUrl").endsWith("allNews-desc.html?id=1&platform=Android"));
    }

    @Test
    public void searchWithNoHitsSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity.class).putExtra("CONTENT", "火星");
        GlobalSearchActivity results = Robolectric.buildActivity(GlobalSearchActivity.class, intent).setup().get();
        View empty = results.findViewById(R.id.global_search_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newsAreOrderedByTheTimeAndViewsPicked() {
        InformationActivity news = Robolectric.setupActivity(InformationActivity.class);
        PullDownView pull = news.findViewById(R.id.pull_info_list);
        await(() -> rows(pull) == 3);

        click(news.findViewById(R.id.filter_info_time));
        RadioGroup options = news.findViewById(R.id.rg_info_filter);
        assertEquals(View.VISIBLE, options.getVisibility());
        // Picking an option hides the options and writes its name into the filter label.
        click(options.getChildAt(0));
        assertEquals(View.GONE, options.getVisibility());
        assertEquals("最新发布", ((TextView) news.findViewById(R.id.filter_info_time)).getText().toString());
        await(() -> row(pull, 0, R.id.item_news_title).equals("神农架夏季避暑指南"));

        click(news.findViewById(R.id.filter_info_view));
        click(options.getChildAt(0));
        // The first view-count option puts a different news item on top, still out of three rows.
        await(() -> row(pull, 0, R.id.item_news_title).equals("五一假期湖北接待游客超千万人次"));
        assertEquals(3, rows(pull));

        click(shown(pull, 0));
        assertTrue(opened(news).getStringExtra("htmlUrl").endsWith("allNews-desc.html?id=4&platform=Android"));
    }

    @Test
    public void topicsAndActivitiesOpenTheirPages() {
        // type 1 opens topics and type 2 opens activities in the same screen.
        Intent topics = new Intent(RuntimeEnvironment.getApplication(), IndexHotActivity.class).putExtra("type", 1);
        IndexHotActivity hot = Robolectric.buildActivity(IndexHotActivity.class, topics).setup().get();
        assertEquals("专题", ((TextView) hot.findViewById(R.id.binding_phone_title)).getText().toString());
        PullDownView pull = hot.findViewById(R.id.index_hot_pull_list);
        await(() -> rows(pull) == 2);
        assertEquals("荆楚文化主题游", row(pull, 0, R.id.item_hot_topic_name));
        click(shown(pull, 0).findViewById(R.id.item_hot_topic_img));
        String url = opened(hot).getStringExtra("htmlUrl");
        assertTrue(url, url.endsWith("notes-detail.html?id=103&platform=Android"));

        Intent activities = new Intent(RuntimeEnvironment.getApplication(), IndexHotActivity.class).putExtra("type", 2);
        IndexHotActivity hot2 = Robolectric.buildActivity(IndexHotActivity.class, activities).setup().get();
        PullDownView pull2 = hot2.findViewById(R.id.index_hot_pull_list);
        await(() -> rows(pull2) == 2);
        assertEquals("开始时间：2024-05-01", row(pull2, 0, R.id.item_activity_start_time));
        click(shown(pull2, 0));
        assertTrue(opened(hot2).getStringExtra("htmlUrl").endsWith("travel-notes-desc.html?id=101&platform=Android"));
    }

    /** 14 topics, 12 activities and 16 news, ten a page. */
    private static void secondPages(JsonObject db) {
        // Activity entry 2 is copied 12 times as topics (ids 200–211) and entry 0 10 times as
        // activities (400–409); news entry 3 is copied 13 times (300–312). With the stub's 2
        // topics, 2 activities and 3 news, that makes 14, 12 and 16.
        for (int i = 0; i < 13; i++) {
            // deepCopy keeps the new id off the source entry.
            JsonObject topic = db.getAsJsonArray("activities").get(2).deepCopy().getAsJsonObject();
            topic.addProperty("id", 200 + i);
            JsonObject activity = db.getAsJsonArray("activities").get(0).deepCopy().getAsJsonObject();
            activity.addProperty("id", 400 + i);
            if (i < 12) {
                db.getAsJsonArray("activities").add(topic);
            }
            if (i < 10) {
                db.getAsJsonArray("activities").add(activity);
            }
            JsonObject news = db.getAsJsonArray("news").get(3).deepCopy().getAsJsonObject();
            news.addProperty("id", 300 + i);
            db.getAsJsonArray("news").add(news);
        }
    }

    private static PullDownView hot(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexHotActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(IndexHotActivity.class, intent).setup().get().findViewById(R.id.index_hot_pull_list);
    }

    /** The text of the load-more row under the list. */
    public static String footer(PullDownView pull) {
        ListView list = pull.getListView();
        // The last adapter position is the footer row, whose first child holds its text.
        return ((TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0)).getText().toString();
    }

    @Test
    public void topicsAndNewsLoadTheirNextPageAtTheEndOfTheList() throws Exception {
        ApiServer.stop();
        Screens.startApi(IndexScreensTest::secondPages);
        Intent topics = new Intent(RuntimeEnvironment.getApplication(), IndexHotActivity.class).putExtra("type", 1);
        PullDownView hot = Robolectric.buildActivity(IndexHotActivity.class, topics).setup().get().findViewById(R.id.index_hot_pull_list);
        await(() -> rows(hot) == 10);
        // Scrolling to the end asks for the second page: 10 rows become 14.
        Screens.scrollToEnd(hot.getListView());
        await(() -> rows(hot) == 14);

        PullDownView news = Robolectric.setupActivity(InformationActivity.class).findViewById(R.id.pull_info_list);
        await(() -> rows(news) == 10);
        Screens.scrollToEnd(news.getListView());
        await(() -> rows(news) == 16);
    }

    @Test
    public void aNextPageThatFailedLoadsAtTheNextTry() throws Exception {
        ApiServer.stop();
        Screens.startApi(IndexScreensTest::secondPages);
        List<PullDownView> lists = Arrays.asList(hot(1), hot(2), Robolectric.setupActivity(InformationActivity.class).findViewById(R.id.pull_info_list));
        for (PullDownView pull : lists) {
            await(() -> rows(pull) == 10);
        }
        // With the server down every next-page request fails; the footer returns to 加载更多 and the
        // first page stays.
        ApiServer.stop();
        for (PullDownView pull : lists) {
            Screens.scrollToEnd(pull.getListView());
            await(() -> footer(pull).equals("加载更多"));
            assertEquals(10, rows(pull));
        }
        Screens.startApi(IndexScreensTest::secondPages);
        for (PullDownView pull : lists) {
            // The next try at the end of each list loads its second page: 14 topics, 12
            // activities, 16 news.
            Screens.scrollToEnd(pull.getListView());
        }
        await(() -> rows(lists.get(0)) == 14 && rows(lists.get(1)) == 12 && rows(lists.get(2)) == 16);
    }

    @Test
    public void newsRefreshedToNoneShowNone() throws Exception {
        InformationActivity news = Robolectric.setupActivity(InformationActivity.class);
        ListView list = ((PullDownView) news.findViewById(R.id.pull_info_list)).getListView();
        await(() -> list.findViewById(R.id.item_news) != null);
        ApiServer.stop();
        // The restarted server has an empty news array, so calling refresh directly must remove
        // every news row.
        Screens.startApi(db -> db.add("news", new JsonArray()));
        news.onRefresh();
        await(() -> list.findViewById(R.id.item_news) == null);
    }
}

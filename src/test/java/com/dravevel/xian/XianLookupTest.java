/*
 * Starts the guide lookup and the agency search at their own screens and follows each through its
 * list. The guide query passes its text to a list screen, which shows matches or, when nothing
 * matches, the second child of its animator. The agency search runs on the Enter key and loads
 * more rows on scrolling. The last test seeds ten extra agencies to force a second page, then
 * stops the server mid-scroll to check that a failed page load can be retried.
 */
package com.dravevel.xian;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.dravevel.Screens;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * On the Xi'an site: a guide lookup to the guide's detail, and the agency search and its pages.
 * They start at their own screens, as the assistant that opens them (XianAssistantTest) needs the tab
 * shell.
 */
@RunWith(RobolectricTestRunner.class)
public class XianLookupTest extends XianSite {

    @Test
    public void guideLookupListsTheGuidesAndOpensOne() {
        GuideQueryActivity query = Robolectric.setupActivity(GuideQueryActivity.class);
        assertEquals("导游查询", text(query, R.id.include_title_tv));
        tap(query, R.id.guide_query_sure);
        // An empty query is refused with a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(query, R.id.et_guide_query, " 李 ");
        tap(query, R.id.guide_query_sure);
        GuideQueryListActivity list = opened(query, GuideQueryListActivity.class);
        ListView rows = ((PullDownView) list.findViewById(R.id.pull_list_guide)).getListView();
        // Counting through rows gives the guides alone, two for this query.
        await(() -> rows(rows).getCount() == 2);
        View guide = rows(rows).getView(1, null, rows);
        assertEquals("李明", text(guide, R.id.item_name_guide_query));
        assertEquals("导游证号:D-4201-002345", text(guide, R.id.item_number_guide_query));

        // Clicking position 1 starts nothing, while position 2 opens the guide found at wrapped
        // row 1, so click positions are offset by one from the wrapped rows.
        rows.performItemClick(null, 1, 0);
        assertNull(started(list));
        rows.performItemClick(null, 2, 0);
        GuideQueryInfoActivity info = opened(list, GuideQueryInfoActivity.class);
        assertEquals("李明", text(info, R.id.guide_query_info_name));
        assertEquals("中级", text(info, R.id.guide_query_info_level));

        // A query with no matches switches the animator to child 1 once the reply arrives.
        Intent nobody = new Intent(list, GuideQueryListActivity.class).putExtra("data", "无此人");
        GuideQueryListActivity none = Robolectric.buildActivity(GuideQueryListActivity.class, nobody).setup().get();
        await(() -> ((ViewAnimator) none.findViewById(R.id.animator_guide)).getDisplayedChild() == 1);
    }

    @Test
    public void agencySearchFindsByName() {
        TravelAgencyQuery agencies = Robolectric.setupActivity(TravelAgencyQuery.class);
        assertEquals("旅行社查询", text(agencies, R.id.include_title_tv));
        ListView rows = ((PullDownView) agencies.findViewById(R.id.pull_list_travel_agency)).getListView();
        // The unfiltered list shows all three agencies before any search.
        await(() -> rows(rows).getCount() == 3);

        search(agencies, "宜昌");
        await(() -> rows(rows).getCount() == 1);
        View row = rows(rows).getView(0, null, rows);
        assertEquals("宜昌三峡旅行社", text(row, R.id.item_travle_agency_name));
        assertEquals("经营许可证号:L-HUB-00502", text(row, R.id.item_travle_agency_content));

        search(agencies, "无此社");
        // A search with no match switches the animator to child 1 rather than showing an empty
        // list.
        await(() -> ((ViewAnimator) agencies.findViewById(R.id.animator_travel_agency)).getDisplayedChild() == 1);
    }

    @Test
    public void agencyListLoadsMoreAgainAfterALoadThatFailed() throws Exception {
        // The shared server is replaced by one seeded with ten extra agencies, thirteen in all,
        // which is more than the first page of ten.
        ApiServer.stop();
        Screens.startApi(XianLookupTest::tenMoreAgencies);
        TravelAgencyQuery agencies = Robolectric.setupActivity(TravelAgencyQuery.class);
        ListView rows = ((PullDownView) agencies.findViewById(R.id.pull_list_travel_agency)).getListView();
        ViewAnimator shown = agencies.findViewById(R.id.animator_travel_agency);
        await(() -> rows(rows).getCount() == 10);
        // Stopping the server before scrolling makes the next page request fail, which switches
        // the animator to child 1.
        ApiServer.stop();
        scrollToEnd(rows);
        await(() -> shown.getDisplayedChild() == 1);

        Screens.startApi(XianLookupTest::tenMoreAgencies);
        // An empty search against the restarted server reloads the first page and returns the
        // animator to child 0, and scrolling again must then fetch the remaining three.
        search(agencies, "");
        await(() -> shown.getDisplayedChild() == 0);
        scrollToEnd(rows);
        await(() -> rows(rows).getCount() == 13);
    }

    private static void tenMoreAgencies(JsonObject db) {
        JsonArray agencies = db.getAsJsonArray("agencies");
        // Each copy of the first agency gets an id from 101 to 110 and a numbered name, so the ten
        // copies differ from each other.
        for (int i = 1; i <= 10; i++) {
            JsonObject more = agencies.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", 100 + i);
            more.addProperty("name", "江城旅行社" + i);
            agencies.add(more);
        }
    }

    private static void search(TravelAgencyQuery agencies, String name) {
        type(agencies, R.id.travel_agency_search, name);
        // Only a key-down Enter is sent, so the field's own key handling is what starts the
        // search.
        agencies.findViewById(R.id.travel_agency_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The list's own rows, without the pull-down header and the footer. */
    private static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}

/*
 * Static helpers that tab-root tests share. open() goes through Launch.app() to the shell, waits
 * for the site's regions, taps a bottom-bar button and returns the screen the shell then holds,
 * cast to whatever type the caller assigns it to. The other helpers read what a screen shows: the
 * text of a view, a row drawn by an adapter, one column of texts over every row, a tap on a grid
 * module or on a banner, and the next intent a screen started. The class only holds static
 * methods.
 */
package com.dravevel.android.ui;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab root as the app shows it: launched from the splash (Launch, whose shadows the test class
 * names), the site's regions in, the tab's bottom-bar button tapped; and what a person reads and
 * taps on it.
 */
public final class TabRoot {

    private TabRoot() {
    }

    public static <T extends Activity> T open(int button) {
        // Each call starts a fresh shell from the splash, so two calls in one test give two
        // shells.
        return open(Launch.app(), button);
    }

    /** The tab of the app's shell, after its first start once the site's regions are in. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(TabMainActivity main, int button) {
        // The tap waits until all five regions are in, so the tab screen is created with the
        // region data it reads.
        await(() -> IApplication.regionList.size() == 5);
        click(main.findViewById(button));
        // The cast is unchecked: a caller that assigns to the wrong activity type fails with a
        // ClassCastException at that assignment.
        return (T) main.getCurrentActivity();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row (or grid cell) at position, as its list draws it. */
    public static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a new row view on each call, not reuse one.
        // The row is not attached to the list, so tapping it only runs its own click listeners.
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of view id in every row of the list. */
    public static List<String> column(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        ListAdapter rows = (ListAdapter) list.getAdapter();
        // A list with no adapter gives an empty result. Each row is drawn fresh through row(), so
        // a row that lacks the view id fails with a NullPointerException.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the module cell at position of a MygridviewAdapter grid. */
    public static void module(AdapterView<?> grid, int position) {
        click(row(grid, position).findViewById(R.id.index_item_gd_ll));
    }

    /** Taps the banner's page on show. */
    public static void tapBanner(View banner) {
        // The banner's first child is its ViewPager, and the pager's first child is taken as the
        // page on show.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        click(pager.getChildAt(0));
    }

    public static Intent started(Activity from) {
        // Robolectric removes each intent as it returns it, so repeated calls step through the
        // started screens in order and give null once none is left.
        return shadowOf(from).getNextStartedActivity();
    }
}

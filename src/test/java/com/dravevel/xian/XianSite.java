/*
 * Points the shared Config at the Xi'an site and starts the API server before each test.
 * Afterwards it stops the server and puts the saved Config values back. The static helpers give
 * subclasses one way to tap, type, read text and take the next started intent.
 */
package com.dravevel.xian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Base of the Xi'an screen tests: Config on the Xi'an site and the API stand-in running. */
public abstract class XianSite {

    private String siteCode;
    private String cityName;

    @Before
    public void xianSite() throws Exception {
        // Config fields are static and shared by all tests, so their previous values are saved
        // here and put back in restore, keeping later tests unaffected.
        siteCode = Config.SITECODE;
        cityName = Config.CITY_NAME;
        Config.SITECODE = "xazxwApp";
        Config.CITY_NAME = "西安";
        Screens.startApi();
    }

    @After
    public void restore() {
        ApiServer.stop();
        Config.SITECODE = siteCode;
        Config.CITY_NAME = cityName;
    }

    /** The next screen started (Robolectric keeps one queue for all activities), or null. */
    static Intent started(Activity from) {
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** The screen the last tap started, built as the app starts it. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = started(from);
        // Checks that the queued intent targets the expected screen, then builds that screen with
        // the same intent and takes it through setup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity screen, int id) {
        Screens.click(screen.findViewById(id));
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}

/*
 * Starts the app along its launcher path under Robolectric and reads back the screen. app() builds
 * the splash, taps it, and builds TabMainActivity from the intent the tap started. texts() walks a
 * view tree. Host, Spec and Tabs are empty shadows whose only role is to displace Robolectric's
 * defaults. Activities keeps one Robolectric controller per tab id and tracks which tab is
 * current, so tab switches drive the lifecycle in order.
 */
package com.dravevel.android.ui;

import static com.dravevel.Screens.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TabHost;

import com.dravevel.common.hubei.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as its launcher does, with what its TabHost of activities needs for that under
 * Robolectric: @Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class,
 * Launch.Activities.class}) on the test class. Robolectric's own shadows of TabHost, TabSpec and
 * TabActivity only record the tabs (and give TabActivity a TabHost outside its layout), so the
 * first three shadows let the real classes run. The real LocalActivityManager cannot launch an
 * activity in the sandbox; Activities starts each tab's activity through Robolectric instead
 * (created, its window left for the TabHost to show), resumes the tab shown and pauses the one
 * left, and makes the shown one the group's current activity.
 */
public class Launch {

    /** Opens the splash screen, taps its text and opens the TabMainActivity that tap starts. */
    public static TabMainActivity app() {
        WebSplashActivity splash = Robolectric.buildActivity(WebSplashActivity.class).setup().get();
        click(splash.findViewById(R.id.web_splash_content));
        // This is the next activity the splash's shadow recorded as started; it is null if the tap
        // started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited;
        // INVISIBLE and GONE are treated alike.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty TextViews are left out; for example, a blank title adds nothing to the list.
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // The walk is depth first, with children in index order, which gives the
                    // layout order the method returns.
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivityGroup {
    }

    @Implements(LocalActivityManager.class)
    public static class Activities {

        /**
         * The real manager, read below for its mParent, which is the activity that owns the tabs.
         */
        @RealObject
        LocalActivityManager real;

        /**
         * Controllers are kept per tab id, so returning to a tab reuses its activity instead of
         * creating another.
         */
        private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();

        /**
         * The id of the tab started last; it is null until the first start.
         */
        private String current;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // The tab being left is paused before the new one resumes, and starting the current id
            // again pauses nothing.
            if (current != null && !current.equals(id)) {
                started.get(current).pause();
            }
            ActivityController<? extends Activity> tab = started.get(id);
            if (tab == null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The controller runs create, start and postCreate but not resume, which happens
                // below only when the tab changes. The window is left for the TabHost to show as
                // the tab's content.
                tab = Robolectric.buildActivity(cls, intent).create().start().postCreate(null);
                started.put(id, tab);
            }
            // Starting the tab already shown resumes nothing, so a tab is never resumed twice in a
            // row.
            if (!id.equals(current)) {
                tab.resume();
            }
            current = id;
            // The owning group is told that the shown tab is its current activity, through the
            // ShadowActivityGroup that Tabs installs.
            Activity parent = ReflectionHelpers.getField(real, "mParent");
            ((ShadowActivityGroup) Shadow.extract(parent)).setCurrentActivity(tab.get());
            return tab.get().getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            // An unknown id gives null, as it does for a tab that was never started.
            return started.containsKey(id) ? started.get(id).get() : null;
        }
    }
}

/*
 * Reuses zRouteActivity's whole screen and changes only the heading printed above the request.
 */
package basic.amaputil;

/**
 * Navigation screen of the map module: shows the route request (extra "endPoints", "lat,lng")
 * like zRouteActivity, under a navigation heading.
 */
public class zNaviRouteActivity extends zRouteActivity {

    @Override
    protected String title() {
        return "导航";
    }
}

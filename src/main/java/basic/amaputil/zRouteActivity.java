/*
 * Displays, as plain text in one padded TextView, the destination that the opening intent carried,
 * under a heading that subclasses can swap through title().
 */
package basic.amaputil;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Route planning screen of the map module. It shows the route request it was opened with: the
 * destination "lat,lon" in extra "endPoints" and its address in extra "endAddr" (optional).
 * The route itself needs the AMap route service, which this build does not have.
 */
public class zRouteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String endPoints = getIntent().getStringExtra("endPoints");
        String endAddr = getIntent().getStringExtra("endAddr");
        StringBuilder request = new StringBuilder(title()).append("\n\n");
        // The address line is written only when "endAddr" was given.
        if (endAddr != null) {
            request.append("终点：").append(endAddr).append('\n');
        }
        // A missing "endPoints" extra appears as the text "null", because StringBuilder appends a
        // null String that way.
        request.append("终点坐标：").append(endPoints);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(request);
        setContentView(text);
    }

    /** The heading above the request. */
    protected String title() {
        return "路线规划";
    }
}

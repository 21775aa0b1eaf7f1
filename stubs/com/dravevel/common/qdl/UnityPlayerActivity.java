// Stand-in for the Unity-exported AR player (com.dravevel.common.qdl.UnityPlayerActivity), a game
// engine build that no Maven registry serves and that cannot run on the JVM.
package com.dravevel.common.qdl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The AR screen. The 3D scene runs in the Unity player, which this build does not contain, so
 * the screen says so.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(32, 32, 32, 32);
        text.setText("AR 场景在 Unity 播放器中运行，此版本未包含 Unity 播放器。\n"
                + "The 3D scene runs in the Unity player, which this build does not include.");
        setContentView(text);
    }
}

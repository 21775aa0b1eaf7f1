/*
 * Runs the whole app start under Robolectric with native graphics. The stub API comes up,
 * Launch.app drives the splash into TabMainActivity, and the main looper is idled in 20 ms steps
 * for three seconds of real time so that network results can arrive. The decor view's texts are
 * then printed, and the view is drawn into an ARGB bitmap and saved as a PNG. The server is
 * stopped in finally whatever happens.
 */
package com.dravevel;

import static com.dravevel.Screens.startApi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dravevel.android.Config;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does (README, "Start"): the API stand-in up, the launcher created, its
 * text tapped into TabMainActivity; prints the visible texts and saves the window as
 * target/start-SITECODE.png. The site comes from Config (-DSITECODE=... -DCITY_NAME=...).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        startApi();
        try {
            TabMainActivity app = Launch.app();
            // A fixed wait instead of await, since nothing here names a condition that marks the
            // start screens as loaded.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View window = app.getWindow().getDecorView();
            System.out.println("Site " + Config.SITECODE + " " + Config.CITY_NAME + ": " + Launch.texts(window));
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            // The name comes from the site code; for example, SITECODE 420000 gives
            // target/start-420000.png. FileOutputStream does not create the target folder.
            File png = new File("target/start-" + Config.SITECODE + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            ApiServer.stop();
        }
    }
}

package com.dravevel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dravevel.android.Config;
import com.dravevel.stub.server.ApiServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/** What a person does on a screen, with the main looper run after it as the device would. */
public final class Screens {

    private Screens() {
    }

    /** Starts the API stand-in on the port Config.BASEURL names. */
    public static void startApi() throws IOException {
        ApiServer.start(URI.create(Config.BASEURL).getPort());
    }

    /** Taps the view; ButterKnife's click debouncing lets the next tap through once the looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, as background requests post their results there. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

package com.dravevel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** What a person does on a screen, with the main looper run after it as the device would. */
public final class Screens {

    private Screens() {
    }

    /** Taps the view; ButterKnife's click debouncing lets the next tap through once the looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks only that the look-info activity can be created, started and resumed, and that its layout
 * contains the shared title text view.
 */
package com.dravevel.android.ui.mine.society;

import static org.junit.Assert.assertNotNull;

import com.dravevel.common.hubei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The look-info page. */
@RunWith(RobolectricTestRunner.class)
public class LookInfoActivityTest {

    @Test
    public void opensItsPage() {
        LookInfoActivity look = Robolectric.setupActivity(LookInfoActivity.class);
        // A null result here would mean the activity's layout has no shared title bar.
        assertNotNull(look.findViewById(R.id.include_title_tv));
    }
}

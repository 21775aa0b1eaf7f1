/*
 * Builds the guide detail screen from an intent carrying name, sex, number and level extras. It
 * checks that each of the four text views shows exactly the extra it was given, then taps back and
 * expects the screen to be finishing.
 */
package com.dravevel.xian;

import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dravevel.common.hubei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide's detail. */
@RunWith(RobolectricTestRunner.class)
public class GuideQueryInfoActivityTest {

    @Test
    public void showsTheGuideItWasGiven() {
        // The keys name, sex, number and level are the extras the screen is expected to read, so a
        // key it does not read makes the matching assertion below fail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideQueryInfoActivity.class)
                .putExtra("name", "张三").putExtra("sex", "男")
                .putExtra("number", "D-6101-001").putExtra("level", "中级");
        GuideQueryInfoActivity info = Robolectric.buildActivity(GuideQueryInfoActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) info.findViewById(R.id.guide_query_info_name)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.guide_query_info_sex)).getText().toString());
        assertEquals("D-6101-001", ((TextView) info.findViewById(R.id.guide_query_info_number)).getText().toString());
        assertEquals("中级", ((TextView) info.findViewById(R.id.guide_query_info_level)).getText().toString());
        click(info.findViewById(R.id.guide_query_info_back));
        assertTrue(info.isFinishing());
    }
}

/*
 * Converts dp to whole pixels, rounding half up: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5
 * px.
 */
package com.dravevel.android.view.rangbar;

import android.content.Context;

/**
 * dp to pixel conversion for the range seek bar.
 */
public class DensityUtil {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

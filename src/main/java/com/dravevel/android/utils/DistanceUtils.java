package com.dravevel.android.utils;

import java.text.DecimalFormat;

/**
 * Distance text.
 */
public class DistanceUtils {

    /** Metres as kilometres with up to two decimals, e.g. "1250" gives "1.25" and "800" gives "0.8". */
    public static String formatKm(String metres) {
        return new DecimalFormat("0.##").format(Double.parseDouble(metres) / 1000);
    }
}

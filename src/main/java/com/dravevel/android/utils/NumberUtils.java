package com.dravevel.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Arithmetic on numbers given as text.
 */
public class NumberUtils {

    /** dividend / divisor formatted with the DecimalFormat pattern, e.g. ("12345", "10000", "#.##") gives "1.23". */
    public static String divide(String dividend, String divisor, String pattern) {
        BigDecimal result = new BigDecimal(dividend).divide(new BigDecimal(divisor), 10, RoundingMode.HALF_UP);
        return new DecimalFormat(pattern).format(result);
    }
}

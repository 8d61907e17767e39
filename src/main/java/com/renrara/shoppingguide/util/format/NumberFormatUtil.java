package com.renrara.shoppingguide.util.format;

import java.text.DecimalFormat;

/**
 * Formats amounts with thousands separators and two decimals, e.g. 12345.6 as 12,345.60.
 */
public class NumberFormatUtil {

    public static String formatNumber(float number) {
        return new DecimalFormat("#,##0.00").format(number);
    }
}

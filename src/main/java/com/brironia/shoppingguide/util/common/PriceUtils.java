/*
 * Converts price text to a number and to display text. Bad input gives 0 or comes back unchanged
 * rather than throwing.
 */
package com.brironia.shoppingguide.util.common;

import java.math.BigDecimal;

public final class PriceUtils {
    private PriceUtils() {
    }

    /**
     * The price as a number; empty or unreadable text counts as 0.
     */
    public static double toDouble(String price) {
        if (price == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first, so " 9.9 " reads as 9.9; "" or "abc" ends in
            // the catch and gives 0.
            return Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The price with at most two decimals and no trailing zeros: "10.00" gives "10", "9.90" gives
     * "9.9". Unreadable text is returned as it is.
     */
    public static String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            // Rounds half up to two decimals first: "9.995" becomes 10.00, which the next line
            // prints as "10".
            BigDecimal value = new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            // toPlainString avoids the exponent form stripTrailingZeros can produce: 10.00 strips
            // to 1E+1 but prints as "10".
            String text = value.stripTrailingZeros().toPlainString();
            return "-0".equals(text) ? "0" : text;
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * A count for display: below 10000 as it is, else in units of 万 with one decimal, "1.2万".
     */
    public static String formatNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Divides by 10000 keeping one decimal, rounded down: 12345 gives 1.2 and then "1.2万",
        // while 20000 gives 2.0, which formatPrice trims to "2万".
        return formatPrice(String.valueOf(new BigDecimal(number).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN))) + "万";
    }
}

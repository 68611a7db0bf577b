package com.brironia.shoppingguide.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class PriceAndDateUtilsTest {
    @Test
    public void pricesParseAndFormat() {
        assertEquals(12.5, PriceUtils.toDouble(" 12.5 "), 0);
        assertEquals(0, PriceUtils.toDouble("abc"), 0);
        assertEquals(0, PriceUtils.toDouble(null), 0);
        assertEquals("10", PriceUtils.formatPrice("10.00"));
        assertEquals("9.9", PriceUtils.formatPrice("9.90"));
        assertEquals("3.46", PriceUtils.formatPrice("3.456"));
        assertEquals("n/a", PriceUtils.formatPrice("n/a"));
        assertEquals("9999", PriceUtils.formatNumber(9999));
        assertEquals("1.2万", PriceUtils.formatNumber(12999));
    }

    @Test
    public void monthAndDayFollowTheTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        try {
            long millis = 1772640000000L; // 2026-03-04 16:00 UTC
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("3", DateUtils.getMonth(millis));
            assertEquals("4", DateUtils.getDay(millis));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            assertEquals("5", DateUtils.getDay(millis));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

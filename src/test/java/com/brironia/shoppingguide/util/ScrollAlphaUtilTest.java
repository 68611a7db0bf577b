package com.brironia.shoppingguide.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.dtk.lib_base.utils.DimenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollAlphaUtilTest {
    @Test
    public void titleBarFadesInOverTheFadeDistance() {
        Context context = RuntimeEnvironment.getApplication();
        View bar = new View(context);
        int distance = DimenUtils.dp2px(context, ScrollAlphaUtil.FADE_DISTANCE_DP);
        ScrollAlphaUtil.changeAlpha(context, 0, 10, bar);
        assertEquals(0f, bar.getAlpha(), 0.001f);
        ScrollAlphaUtil.changeAlpha(context, distance / 2, 0, bar);
        assertEquals(0.5f, bar.getAlpha(), 0.02f);
        ScrollAlphaUtil.changeAlpha(context, distance * 3, distance, bar);
        assertEquals(1f, bar.getAlpha(), 0.001f);
    }
}

package com.brironia.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.dataoke.shoppingguide.app1338188.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Uses the extra keys that the first test reads back from the navigation click's started
     * intent, so a screen opened here gets the same input as one started by the app.
     */
    static NineGatherGoodsListActivity open(String title, String tag) {
        Intent intent = new Intent().putExtra("intent_title", title).putExtra("intent_tag", tag);
        // setup() runs the activity through create, start and resume before the pending network
        // answers are processed by idle.
        NineGatherGoodsListActivity screen = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        IndexNineNewFragmentTest.idle();
        return screen;
    }

    static String text(NineGatherGoodsListActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its last row and lets the list lay out. */
    static void scrollToEnd(RecyclerView list) {
        // The index is the adapter's count minus one, so it includes any footer row. The idle
        // after it is what lets a scroll to the end trigger the next page: with nine_9 the count
        // goes from 11 to 13.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        IndexNineNewFragmentTest.idle();
    }

    @Test
    public void navigationClickOpensTheGatherScreenWithItsFirstPage() {
        // Reuses the nine page test to open that page, and hands it this test's rule so both talk
        // to the same server.
        IndexNineNewFragmentTest nine = new IndexNineNewFragmentTest();
        nine.shop = shop;
        nine.openPage();
        IndexNineNewFragmentTest.texts(nine.page.getNavigationRecycler());
        // Child 1 is the second navigation entry. Its click starts an intent that the shadow
        // records, and open rebuilds the screen from that intent's title and tag.
        nine.page.getNavigationRecycler().getChildAt(1).performClick();
        Intent started = shadowOf(nine.activity).getNextStartedActivity();
        NineGatherGoodsListActivity screen = open(started.getStringExtra("intent_title"), started.getStringExtra("intent_tag"));

        assertEquals("19.9封顶", text(screen, R.id.tv_goods_list_title));
        // The rows joined by "|" are four goods (title, price, original price, sold count) and
        // then the end-of-list row, so the whole gather arrives in one load.
        assertEquals("蓝牙耳机收纳包|¥19.9|¥39.9|已售1.9万|加厚浴巾|¥19.9|¥49.9|已售2.1万|保温杯500ml|¥19.9|¥59.9|已售2.2万|"
                + "护眼台灯|¥19.9|¥69.9|已售2.4万|—— 已经到底了 ——|", IndexNineNewFragmentTest.texts(screen.getRecyclerGoodsList()));
        screen.findViewById(R.id.linear_left_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextPageNearTheEndFloatButtonAndRefresh() {
        NineGatherGoodsListActivity screen = open("9.9包邮", "nine_9");
        RecyclerView list = screen.getRecyclerGoodsList();
        assertEquals(11, list.getAdapter().getItemCount());
        // The float counter's total reads 12 while only the first page, 11 rows, is loaded.
        assertEquals("12", text(screen, R.id.tv_float_btn_num_total));
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
        // A second scroll to the new end makes the float counter and the back-to-top button
        // visible, with the current position reading 12.
        scrollToEnd(list);
        assertEquals(View.VISIBLE, screen.getRelativeFloatBtn().getVisibility());
        assertEquals(View.VISIBLE, screen.getLinearFloatBtnToTop().getVisibility());
        assertEquals("12", text(screen, R.id.tv_float_btn_num_current));

        screen.getRelativeFloatBtn().performClick();
        IndexNineNewFragmentTest.idle();
        assertEquals(View.GONE, screen.getRelativeFloatBtn().getVisibility());
        // Called directly, as the pull-to-refresh listener would call it; the list drops back to
        // the first page's 11 rows.
        screen.onRefresh();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void serverDownOnFirstLoadNextPageAndRefresh() {
        NineGatherGoodsListActivity screen = open("9.9包邮", "nine_9");
        // Stopped after the first page arrived. The failed next-page load keeps the 11 rows and
        // shows no error view. Only the failed refresh shows the reload view, and it also ends the
        // refreshing state.
        shop.stop();
        scrollToEnd(screen.getRecyclerGoodsList());
        assertEquals(11, screen.getRecyclerGoodsList().getAdapter().getItemCount());
        assertEquals(View.GONE, screen.getLinearErrorReload().getVisibility());
        screen.onRefresh();
        assertEquals(View.VISIBLE, screen.getLinearErrorReload().getVisibility());
        assertEquals(false, screen.getSwipeToLoadLayout().isRefreshing());

        // A screen opened while the server is down fails its first load, so the error view
        // replaces the loading view.
        NineGatherGoodsListActivity down = open("9.9包邮", "nine_9");
        assertEquals(View.VISIBLE, down.getLinearErrorReload().getVisibility());
        assertEquals(View.GONE, down.getLinearLoading().getVisibility());
    }
}

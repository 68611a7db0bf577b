/*
 * Robolectric tests for the rush-round tab of IndexActivity. The label strip and the pager must
 * list the same rounds, keep the same round selected, and show each round's goods from the shop
 * server's ddq data. openDdqTab opens the tab labelled 咚咚抢 and keeps its IndexDdqNewFragment in
 * page. shownList picks the child list the pager marks visible, and texts gathers every shown
 * string under a view, so checks don't depend on which view holds it. Further tests cover refresh,
 * an empty round, the drag rule and server loss with reload.
 */
package com.brironia.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.page.detail.GoodsDetailActivity;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private IndexActivity activity;
    private IndexDdqNewFragment page;

    /** Starts the app and opens the rush-round tab. */
    private void openDdqTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("咚咚抢".equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        // Drains the main looper so the rounds answer has built the strip and pager before the
        // page field is read.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqNewFragment) {
                page = (IndexDdqNewFragment) fragment;
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The round list the pager shows now. */
    private IndexDdqNewListFragment shownList() {
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            // The support FragmentPagerAdapter sets the user-visible hint only on its current
            // page, so the first added fragment with it set is the list on screen.
            if (fragment.getUserVisibleHint() && fragment.isAdded()) {
                return (IndexDdqNewListFragment) fragment;
            }
        }
        throw new AssertionError("no list shown");
    }

    private static List<String> texts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are
        // skipped; children are walked depth first, in child order.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private View label(int position) {
        // Null when the label at that position is not laid out.
        return page.getRecIndicator().getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void roundsShowAsLabelsAndPagesWithTheCurrentRoundsGoods() {
        openDdqTab();
        // Five rounds give five pager pages and five strip labels.
        assertEquals(5, page.getViewPager().getAdapter().getCount());
        assertEquals(5, page.getRecIndicator().getAdapter().getItemCount());
        List<String> strip = texts(page.getRecIndicator(), new ArrayList<String>());
        assertTrue(strip.toString(), strip.containsAll(java.util.Arrays.asList("08:00", "已开抢", "12:00", "抢购中", "20:00")));
        // The pager opens on position 2, the current round, and only that label is selected.
        assertEquals(2, page.getViewPager().getCurrentItem());
        assertTrue(label(2).isSelected());
        assertFalse(label(0).isSelected());

        IndexDdqNewListFragment list = shownList();
        List<String> goods = texts(list.getView(), new ArrayList<String>());
        // These are texts from the current round's goods, including a price and a coupon amount.
        assertTrue(goods.toString(), goods.containsAll(java.util.Arrays.asList("电动牙刷 声波式", "¥49", "券80元", "护手霜 5支装")));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.relative_float_btn).getVisibility());
        // The total reads 3 while the current round has goods; an empty round hides the whole
        // button, as a later test checks.
        assertEquals("3", ((TextView) page.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        RecyclerView recycler = list.getRecyclerGoodsList();
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first goods row of the current round opens the detail screen with id 71005.
        assertEquals("71005", ((IntentGoodsDetailBean) started.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS)).getId());
    }

    @Test
    public void labelClickAndSwipeKeepStripAndPagerInStep() {
        openDdqTab();
        // A label click moves both the pager and the selection; idle() lets the newly shown list
        // load its goods.
        label(0).performClick();
        idle();
        assertEquals(0, page.getViewPager().getCurrentItem());
        assertTrue(label(0).isSelected());
        assertFalse(label(2).isSelected());
        assertTrue(texts(shownList().getView(), new ArrayList<String>()).contains("不锈钢保温杯 500ml"));

        // Setting the pager directly, as a swipe would, moves the strip's selection the same way.
        page.getViewPager().setCurrentItem(3);
        idle();
        assertTrue(label(3).isSelected());
        assertFalse(label(0).isSelected());
        assertTrue(texts(shownList().getView(), new ArrayList<String>()).contains("懒人沙发 单人"));
    }

    @Test
    public void aDragOnTheCollapsedBarCountsFromWhereItStarts() {
        openDdqTab();
        View swipe = shownList().getSwipeLayout();
        View.OnTouchListener touch = shadowOf(swipe).getOnTouchListener();
        // A static offset read by the list's touch listener. It is set negative here and put back
        // to 0 at the end so it does not carry into later tests.
        IndexDdqNewFragment.verticalOffset = -100;
        // dragging up leaves pull to refresh on; dragging down expands the bar with refresh off
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        // From 500 to 480 is a 20-pixel drag up, which leaves the swipe layout enabled.
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 480, 0));
        assertTrue(swipe.isEnabled());
        // From 480 to 490 is a 10-pixel drag down. Although it is still 10 above the start at 500,
        // it disables the swipe layout.
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 490, 0));
        assertFalse(swipe.isEnabled());
        IndexDdqNewFragment.verticalOffset = 0;
    }

    @Test
    public void roundWithoutGoodsShowsTheEmptyLayout() {
        openDdqTab();
        page.getViewPager().setCurrentItem(4);
        idle();
        IndexDdqNewListFragment list = shownList();
        // Position 4 is a round with no goods: its empty view shows, its adapter is empty and the
        // page's float button goes GONE.
        assertEquals(View.VISIBLE, list.getEmptyBaseView().getVisibility());
        assertEquals(0, list.getRecyclerGoodsList().getAdapter().getItemCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void refreshLoadsTheRoundsGoodsAgain() {
        openDdqTab();
        JsonObject goods = shop.server.data("ddq_goods").getAsJsonObject();
        // The current round's goods are keyed by its start time. Replacing element 0 with an
        // edited copy changes what the next request returns.
        JsonArray current = goods.getAsJsonArray("2024-06-18 12:00:00");
        // deepCopy leaves the original element unchanged while the copy gets a new id and title.
        JsonObject added = current.get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "71099");
        added.addProperty("title", "刚上架的抢购商品");
        current.set(0, added);
        IndexDdqNewListFragment list = shownList();
        // Refreshing is set first so the test can see onRefresh's answer turn it off.
        list.getSwipeLayout().setRefreshing(true);
        list.onRefresh();
        idle();
        List<String> texts = texts(list.getView(), new ArrayList<String>());
        assertTrue(texts.contains("刚上架的抢购商品"));
        // The replaced goods is gone, so the list was reloaded rather than appended to.
        assertFalse(texts.contains("电动牙刷 声波式"));
        assertFalse(list.getSwipeLayout().isRefreshing());
    }

    @Test
    public void serverDownShowsErrorsAndReloadRecovers() throws Exception {
        // The base URL ends in :port/, and the regex keeps only those digits; a URL ending in
        // :5432/ gives 5432.
        int port = Integer.parseInt(shop.server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        shop.stop();
        openDdqTab();
        assertEquals(View.VISIBLE, page.getLinearErrorReload().getVisibility());
        // Because the first request failed, the pager never gets an adapter.
        assertEquals(null, page.getViewPager().getAdapter());

        // Restarting on the same port keeps the base URL property valid without setting it again.
        shop.server.start(port);
        page.getBtnErrorReload().performClick();
        idle();
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
        // Reload lands on the current round at position 2, as a normal start does.
        assertEquals(2, page.getViewPager().getCurrentItem());
        assertTrue(texts(shownList().getView(), new ArrayList<String>()).contains("电动牙刷 声波式"));

        shop.stop();
        // Losing the server again and showing round 0 makes only that list's request fail, so the
        // list shows its own error layout.
        page.getViewPager().setCurrentItem(0);
        idle();
        IndexDdqNewListFragment list = shownList();
        assertEquals(View.VISIBLE, list.getLinearErrorReload().getVisibility());

        shop.server.start(port);
        list.getBtnErrorReload().performClick();
        idle();
        assertEquals(View.GONE, list.getLinearErrorReload().getVisibility());
        assertTrue(texts(list.getView(), new ArrayList<String>()).contains("不锈钢保温杯 500ml"));
    }
}

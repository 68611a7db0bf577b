/*
 * Exercises the 9.9 tab of the index activity under Robolectric, against a stub shop server held
 * by a JUnit rule. openPage clicks the bottom-bar entry and captures the
 * IndexIndexNineNewFragment; list finds the child NineNewListFragment for a tab tag, and texts
 * flattens a laid-out view into its visible texts joined by '|', so whole screens can be compared
 * as one string. The tests cover the navigation and module rows, goods clicks, an empty hot
 * module, the float button, tab switching by click and by push, refresh, failures with a stopped
 * server, and the clearing of static view fields on destroy.
 */
package com.brironia.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.stub.ShopServer;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    ActivityController<IndexActivity> controller;
    IndexActivity activity;
    IndexNineNewFragment page;

    /** Starts the app and opens the 9.9 tab of the bottom bar. */
    void openPage() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        ViewGroup bar = activity.findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals("9.9包邮")) {
                bar.getChildAt(i).performClick();
            }
        }
        // Runs the posted tab switch and load before the fragment is looked up. If several
        // fragments match, the last match wins.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment) {
                page = (IndexNineNewFragment) f;
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches on the tab's tag and returns null when no list fragment holds that tag.
     */
    NineNewListFragment list(String tag) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof NineNewListFragment && ((NineNewListFragment) f).getTab().getTag().equals(tag)) {
                return (NineNewListFragment) f;
            }
        }
        return null;
    }

    View tab(int position) {
        return ((ViewGroup) page.getTabLayout().getChildAt(0)).getChildAt(position);
    }

    /** The texts under view, laid out tall enough for every row. */
    static String texts(View view) {
        int exactly = View.MeasureSpec.EXACTLY;
        // Measuring exactly 1000 by 5000 lays a RecyclerView out tall enough to bind every row, so
        // off-screen rows also contribute text.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly));
        view.layout(0, 0, 1000, 5000);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Only a TextView's own visibility is checked, so a visible TextView inside a hidden group is
     * still collected. The walk is depth-first in child order.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsNavigationTabsAndTheFirstTabsModules() {
        openPage();
        assertEquals("9.9包邮|19.9封顶|居家好物|零食美食|", texts(page.getNavigationRecycler()));
        assertEquals("精选|居家|美食|", texts(page.getTabLayout()));
        // The last entry is the footer that marks the end of the list.
        assertEquals("热销榜单|加厚抽纸12包|¥9.9|¥19.9|已售1530|不锈钢晾衣夹20个|¥9.9|¥15.9|已售3060|硅胶洗碗手套|¥9.9|¥12.9|已售4590|"
                        + "厨房吸油纸50张|¥9.9|¥14.9|已售6120|今日必抢|儿童牙刷4支装|¥9.9|¥16.9|已售7650|棉麻收纳袋3只|¥9.9|¥18.9|"
                        + "已售9180|数据线1米两根|¥9.9|¥19.9|已售1万|—— 已经到底了 ——|",
                texts(list("tab_pick").getRecyclerModules()));
    }

    @Test
    public void goodsAndHotGoodsClicksOpenGoodsDetail() {
        openPage();
        RecyclerView rows = list("tab_pick").getRecyclerModules();
        // texts is called here only for its layout side effect, so the rows and the inner hot list
        // have child views to click.
        texts(rows);
        RecyclerView hot = rows.getChildAt(0).findViewById(R.id.item_recycler_nine_new_module_recycler);
        hot.getChildAt(1).performClick();
        rows.getChildAt(3).performClick();
        // Started intents are dequeued in click order: first the hot item, then the plain row.
        for (String id : new String[]{"9006", "9002"}) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(id, ((IntentGoodsDetailBean) next.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS)).getId());
        }
    }

    @Test
    public void anEmptyHotModuleShowsNoGoodsInARecycledRow() {
        // JsonParser reads leniently, so the single quotes and unquoted keys parse.
        shop.server.data("nine_modules").getAsJsonObject().getAsJsonArray("tab_pick")
                .add(JsonParser.parseString("{type:'hot',title:'文具榜单',goods:[]}"));
        openPage();
        RecyclerView rows = list("tab_pick").getRecyclerModules();
        texts(rows);
        RecyclerView.ViewHolder hotRow = rows.findViewHolderForAdapterPosition(0);
        // The footer is the last item, so count minus 2 is the appended empty module. Rebinding
        // row 0's holder to it checks that a recycled row clears its inner list.
        rows.getAdapter().bindViewHolder(hotRow, rows.getAdapter().getItemCount() - 2);
        RecyclerView hot = hotRow.itemView.findViewById(R.id.item_recycler_nine_new_module_recycler);
        assertEquals(0, hot.getAdapter().getItemCount());
    }

    @Test
    public void scrolledListShowsTheFloatButtonThatTakesItToTheTop() {
        openPage();
        RecyclerView rows = list("tab_pick").getRecyclerModules();
        View floatBtn = page.getView().findViewById(R.id.relative_float_btn);
        // No idle is needed here. The scroll alone makes the float button appear, and clicking the
        // button itself scrolls the list back to the top.
        rows.scrollBy(0, 2000);
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals(View.VISIBLE, floatBtn.findViewById(R.id.linear_float_btn_to_top).getVisibility());
        floatBtn.performClick();
        idle();
        assertEquals(View.GONE, floatBtn.getVisibility());
        assertEquals(0, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void tabClickAndPushedJumpShowThatTabsModules() {
        openPage();
        tab(1).performClick();
        idle();
        assertTrue(texts(list("tab_home").getRecyclerModules()).startsWith("居家热销|拖把替换头|¥9.9|¥19.9|已售2.6万|衣架30只|"));

        controller.newIntent(push("tab_food"));
        idle();
        // A push whose URL is the tag tab_food selects that tab, which is at position 2.
        assertEquals(2, page.getViewPager().getCurrentItem());
        assertTrue(texts(list("tab_food").getRecyclerModules()).startsWith("零食精选|每日坚果10包|"));
    }

    static Intent push(String tag) {
        IntentDataBean bean = new IntentDataBean();
        // The bean's url carries the tab tag, not a web address.
        bean.setUrl(tag);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void refreshLoadsTheTabsAgain() {
        openPage();
        shop.server.data("nine_tabs").getAsJsonArray().add(JsonParser.parseString("{title:'新品',tag:'tab_food'}"));
        // Refreshing is set to true first, so the later false shows that onRefresh stopped it.
        page.getSwipeToLoadLayout().setRefreshing(true);
        page.onRefresh();
        idle();
        assertEquals("精选|居家|美食|新品|", texts(page.getTabLayout()));
        assertEquals(false, page.getSwipeToLoadLayout().isRefreshing());
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
    }

    @Test
    public void serverDownOnRefreshAndTabSwitchShowsTheErrorLayout() {
        openPage();
        shop.stop();
        // With the server down, switching tabs fails only that list's load, so the error shows
        // inside the list and its loading view is hidden.
        tab(2).performClick();
        idle();
        assertEquals(View.VISIBLE, list("tab_food").getLinearErrorReload().getVisibility());
        assertEquals(View.GONE, list("tab_food").getLinearLoading().getVisibility());

        page.onRefresh();
        assertEquals(View.VISIBLE, page.getLinearErrorReload().getVisibility());
        assertEquals(false, page.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void serverDownAtStartThenReloadShowsTheTabAPushAskedFor() throws Exception {
        // Takes the old port so the new server answers at the address the app already uses.
        int port = new URL(shop.server.baseUrl()).getPort();
        shop.stop();
        openPage();
        assertEquals(View.VISIBLE, page.getLinearErrorReload().getVisibility());
        assertEquals(View.GONE, page.getLinearLoading().getVisibility());
        // The push arrives while the page is in error. It must be remembered and applied once the
        // reload succeeds, which selects position 1.
        controller.newIntent(push("tab_home"));

        // A fresh server is built from the stubs/data directory before starting on the old port,
        // rather than restarting the stopped one.
        shop.server = new ShopServer(new File("stubs/data"));
        shop.server.start(port);
        page.getBtnErrorReload().performClick();
        idle();
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
        assertEquals("精选|居家|美食|", texts(page.getTabLayout()));
        assertEquals(1, page.getViewPager().getCurrentItem());
    }

    @Test
    public void closedAppLeavesNoViewsInStaticFields() {
        openPage();
        // Running the full lifecycle to destroy must null the fragment's static view fields, so no
        // view outlives the activity.
        controller.pause().stop().destroy();
        assertNull(IndexNineNewFragment.swipeToLoadLayout);
        assertNull(IndexNineNewFragment.coordinatorLayout);
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
    }
}

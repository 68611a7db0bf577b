/*
 * Exercises the home tab of the index activity under Robolectric, against a stub shop server held
 * by a JUnit rule. start builds the activity and idles once. The static
 * IndexHomeNewFragment.viewPager gives every test access to the feed pages, and small helpers read
 * the tab strip, the bottom bar and the queue of started intents. The tests cover tab titles and
 * the category popup, push intents, the timed rotation of the search hint, error layouts with the
 * server restarted on the same port, login-dependent unread dots and sign state, feed paging and
 * refresh, the float button, and the web column.
 */
package com.brironia.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.page.personal.msg.MessageActivity;
import com.brironia.shoppingguide.page.point.SignInActivity;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // idle(0) runs the tasks that are already due without moving the clock, so timed tasks
        // such as the hint rotation stay pending until a test advances time.
        idle(0);
    }

    /**
     * idleFor moves the paused main-looper clock forward by the given number of seconds and runs
     * every task due by then.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The tests read this fragment's view, so they rely on getItem returning the fragment the
     * pager actually shows.
     */
    private Fragment page(int position) {
        return ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ViewGroup homeTabs() {
        // The custom tab's first child is the strip that holds one view per tab.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent yields its class name. An implicit one yields its action, a space and
        // its data URI, which is how the push test matches a VIEW intent for a web page.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    private TextView barTab(boolean last) {
        ViewGroup bar = activity.findViewById(R.id.linear_index_bottom_bar);
        // last picks the final bar entry, otherwise the first. Index 2 of getCompoundDrawables is
        // the right-hand drawable, which the tests use as the unread mark.
        return (TextView) bar.getChildAt(last ? bar.getChildCount() - 1 : 0);
    }

    /**
     * This assumes fragment 0 of the manager is the home page. Hiding it stops its timed work.
     * show re-shows it, which triggers its hidden-state change again.
     */
    private void hideAndShowHome(boolean show) {
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().hide(manager.getFragments().get(0)).commitNow();
        if (show) {
            manager.beginTransaction().show(manager.getFragments().get(0)).commitNow();
        }
    }

    @Test
    public void homeShowsTabsHintCategoryPanelAndPushUrl() {
        start();
        assertEquals(4, homeTabs().getChildCount());
        assertEquals("领券中心", ((TextView) homeTabs().getChildAt(1)).getText().toString());
        // The selected first tab is drawn in white.
        assertEquals(Color.WHITE, ((TextView) homeTabs().getChildAt(0)).getCurrentTextColor());

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals("品牌特卖", grid.getAdapter().getItem(3));
        // Clicking position 3 with id 3 picks the fourth category. idle(1) lets the pager switch
        // that the click posts run, and after it the popup is closed.
        grid.performItemClick(null, 3, 3);
        idle(1);
        assertEquals(3, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.index_home_category_pop_base).getVisibility());

        IntentDataBean push = new IntentDataBean();
        // A push of type 6 with a URL is expected to start an implicit VIEW intent for that URL
        // rather than an app screen.
        push.setType(6);
        push.setUrl("http://m.shopping.example/sale");
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertEquals(Intent.ACTION_VIEW + " http://m.shopping.example/sale", nextStarted());

        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        // The message entry sends a logged-out user to sign-in.
        assertEquals(UserLoginActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        // The search screen receives the current hint word as its keyword.
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intent_keyword")).getName());

        // the hint turns through the hot words while the home shows, and stops when it is hidden
        idle(3);
        // Three seconds on, the hint has moved to the next hot word. Six more seconds while hidden
        // leave it unchanged, which shows the rotation stops when the home is hidden.
        assertEquals("零食大礼包", text(activity.findViewById(R.id.index_home_new_top_base), R.id.tv_index_home_search_recommend));
        hideAndShowHome(false);
        idle(6);
        assertEquals("零食大礼包", text(activity.findViewById(R.id.index_home_new_top_base), R.id.tv_index_home_search_recommend));
    }

    @Test
    public void serverDownShowsErrorAndReloadRecovers() throws Exception {
        // The greedy regex keeps only the digits after the last colon, so a base URL ending in
        // ':8080/' yields 8080. Restarting on that port keeps the URL the app already uses valid.
        int port = Integer.parseInt(shop.server.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        shop.stop();
        start();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        shop.server.start(port);
        // The reload runs with the server back up, so the error hides and the four tabs are built
        // without idling.
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(4, homeTabs().getChildCount());

        // a feed tab whose first page fails shows its error layout, and its reload recovers
        shop.stop();
        // Passing false switches without animation. idle(0) then lets the new page start its first
        // load, which fails because the server is stopped.
        IndexHomeNewFragment.viewPager.setCurrentItem(2, false);
        idle(0);
        View feed = page(2).getView();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.linear_net_error_reload).getVisibility());
        shop.server.start(port);
        feed.findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals(View.GONE, feed.findViewById(R.id.linear_net_error_reload).getVisibility());
        // Once reloaded, this feed tab holds the two goods the stub serves for it.
        assertEquals(2, ((RecyclerView) feed.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void userStateShowsUnreadDotsAndSignStateAndOpensScreens() {
        // The user is logged in before start, so the first render already shows the unread mark,
        // the message dot and the not-signed banner.
        LoginUtil.login(RuntimeEnvironment.getApplication(), "alice");
        start();
        assertNotNull(barTab(true).getCompoundDrawables()[2]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_index_home_msg_point).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted());

        // Switching to a second user and then re-showing the home and calling refreshIndexStatus
        // makes everything re-read the login. That user has no unread mark and shows the signed
        // state.
        LoginUtil.login(activity, "bob");
        hideAndShowHome(true);
        activity.refreshIndexStatus();
        assertNull(barTab(true).getCompoundDrawables()[2]);
        assertEquals(View.GONE, activity.findViewById(R.id.v_index_home_msg_point).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_home_sign_base).getVisibility());
    }

    @Test
    public void feedPagesRefreshesAlongWithHomeAndOpensGoods() {
        start();
        HomePickNewFragment feed = (HomePickNewFragment) page(0);
        RecyclerView list = feed.getView().findViewById(R.id.swipe_target);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end triggers the next page, so the count grows from 10 to 20.
        list.scrollBy(0, 100000);
        idle(0);
        assertEquals(20, list.getAdapter().getItemCount());

        // Editing the stub data before onRefresh proves that the refresh re-fetches the home
        // config and the tab list, not only the feed. It shows up as the new first bar title and
        // the renamed second tab.
        shop.server.data("homeIndexConfig").getAsJsonObject().getAsJsonArray("titles").set(0, new JsonPrimitive("推荐"));
        shop.server.data("homeTabs").getAsJsonArray().get(1).getAsJsonObject().addProperty("name", "9块9");
        feed.onRefresh();
        // A refresh resets the feed to its first page of 10 and stops the spinner.
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(((SwipeToLoadLayout) feed.getView().findViewById(R.id.swipeToLoadLayout)).isRefreshing());
        assertEquals("推荐", barTab(false).getText().toString());
        assertEquals("9块9", ((TextView) homeTabs().getChildAt(1)).getText().toString());

        // Scrolling back and idling lays out row 1 again so it can be clicked. That opens goods
        // detail with id h2.
        list.scrollToPosition(0);
        idle(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("h2", ((IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS)).getId());
    }

    @Test
    public void feedTabsLoadTheirOwnGoodsAndTheFloatAdComesBack() {
        start();
        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        idle(0);
        // The float ad shows only while the first feed tab is current, and it comes back on
        // returning to it.
        assertEquals(View.GONE, floatAd.getVisibility());
        IndexHomeNewFragment.viewPager.setCurrentItem(0, false);
        idle(0);
        assertEquals(View.VISIBLE, floatAd.getVisibility());

        HomePickNewFragment feed = (HomePickNewFragment) page(0);
        feed.onRefresh();
        assertEquals(10, ((RecyclerView) feed.getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        IndexHomeNewFragment.viewPager.setCurrentItem(2, false);
        idle(0);
        RecyclerView second = page(2).getView().findViewById(R.id.swipe_target);
        // The third tab loads its own two goods rather than reusing the first feed's.
        assertEquals(2, second.getAdapter().getItemCount());
        assertEquals("婴儿湿巾", text(second.findViewHolderForAdapterPosition(0).itemView, R.id.tv_home_pick_goods_title));
    }

    @Test
    public void feedFloatButtonAndFindSwitch() {
        start();
        View feed = page(0).getView();
        RecyclerView list = feed.findViewById(R.id.swipe_target);
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatBtn.getVisibility());
        list.scrollBy(0, 100000);
        idle(0);
        // After a deep scroll the float button appears with a position of 10 out of a total of 22.
        // Its to-top click hides it and returns the list to position 0.
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals("10", text(floatBtn, R.id.tv_float_btn_num_current));
        assertEquals("22", text(floatBtn, R.id.tv_float_btn_num_total));
        floatBtn.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle(0);
        assertEquals(View.GONE, floatBtn.getVisibility());
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));

        feed.findViewById(R.id.relative_home_title_find).performClick();
        // The find switch swaps in a 4-item list and hides the picked indicator. Switching back
        // restores the 10 picked items.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, feed.findViewById(R.id.v_home_title_picked).getVisibility());
        feed.findViewById(R.id.relative_home_title_picked).performClick();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void webColumnLoadsItsUrlShowsErrorAndReloads() {
        start();
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        idle(0);
        HomeWebColumnFragment column = (HomeWebColumnFragment) page(1);
        View view = column.getView();
        WebView web = view.findViewById(R.id.swipe_target);
        ShadowWebView shadowWeb = shadowOf(web);
        View loading = view.findViewById(R.id.linear_loading);
        View error = view.findViewById(R.id.linear_net_error_reload);

        // The column's page loads as soon as it becomes current. The loading layout stays up until
        // the client's onPageFinished runs.
        assertEquals("http://m.shopping.example/column/coupon", shadowWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        assertEquals(View.GONE, loading.getVisibility());

        column.onRefresh();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. A load error swaps the loading layout for the
        // error layout, and reload reloads and shows loading again.
        shadowWeb.getWebViewClient().onReceivedError(web, -2, "host lookup", shadowWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, error.getVisibility());
        view.findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}

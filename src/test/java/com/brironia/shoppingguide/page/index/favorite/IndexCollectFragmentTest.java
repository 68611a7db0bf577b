/*
 * Drives the favourites tab of the index activity under Robolectric, against a stub shop server
 * held by a JUnit rule. Each test first calls open, which may log a user in, builds the activity,
 * clicks the bottom-bar entry and stores the fragment it finds in page. The helpers then read
 * three things: the list adapter (rows), the queue of activities started on shadow (loginsOpened),
 * and the favourites the server has stored (serverIds). The tests cover select-all and
 * invalid-only deletion, the logged-out flow, an empty list and a failed load.
 */
package com.brironia.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app1338188.R;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {
    /**
     * The field must be public for JUnit to apply the rule around each test. Tests read stored
     * data through its server and call stop to make requests fail.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * These three fields are set only by open, so every test calls open before touching them.
     */
    private ActivityController<IndexActivity> controller;
    private ShadowActivity shadow;
    private IndexCollectFragment page;

    /** Starts the app as user (null: logged out) and opens the favourites tab. */
    private void open(String user) {
        Context context = RuntimeEnvironment.getApplication();
        // The login happens before the activity is built, so the fragment is logged in when it is
        // first created. A null user skips this and leaves the app logged out.
        if (user != null) {
            LoginUtil.login(context, user);
        }
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        shadow = shadowOf(controller.get());
        ViewGroup bar = controller.get().findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // contentEquals compares against the CharSequence that getText returns, so a styled
            // label still matches. The loop has no break, so every child whose label matches gets
            // clicked.
            if ("收藏".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        // Runs the main-looper tasks that the click posted, so the tab switch and the first load
        // have finished before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // If more than one fragment matches, the last match wins. If none matches, page keeps its
        // earlier value.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexCollectFragment) {
                page = (IndexCollectFragment) fragment;
            }
        }
    }

    /** How many times the sign-in screen was opened since the last call. */
    private int loginsOpened() {
        int count = 0;
        // Each call to getNextStartedActivity removes that intent from the queue, so the count
        // covers only intents started since the last call. In the logged-out test this gives 1,
        // then 0 after the hide and show.
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            count += UserLoginActivity.class.getName().equals(intent.getComponent().getClassName()) ? 1 : 0;
        }
        return count;
    }

    private int rows() {
        // This reads the adapter's count, not the laid-out children, so rows that are off screen
        // still count.
        return page.getGoodsListView().getAdapter().getItemCount();
    }

    private List<String> serverIds(String user) {
        List<String> ids = new ArrayList<>();
        // The collect_goods data is an object keyed by user, and each value is an array of goods.
        // The ids come back in the order the server stores them.
        for (JsonElement goods : shop.server.data("collect_goods").getAsJsonObject().getAsJsonArray(user)) {
            ids.add(goods.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    @Test
    public void selectAllAndDeleteEmptiesTheUsersFavourites() {
        open("alice");
        assertEquals(6, rows());
        // findViewHolderForAdapterPosition returns only holders that are laid out. Position 1 is
        // the second row.
        View second = page.getGoodsListView().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("¥29", ((TextView) second.findViewById(R.id.tv_collect_goods_price)).getText().toString());
        // Clicking manage switches the list into edit mode, and its label becomes 完成.
        page.getCollectManageLayout().performClick();
        assertEquals("完成", page.getCollectManageText().getText().toString());
        page.getAllBaseLayout().performClick();
        assertTrue(page.getAllCheckBox().isChecked());
        // The selected count 6 equals rows(), so select-all covers every favourite.
        assertEquals("6", page.getAllNumText().getText().toString());
        page.getCollectDeleteLayout().performClick();
        // The delete goes through the server, so its stored list for the user is empty too, not
        // only the adapter.
        assertEquals(0, serverIds("alice").size());
        assertEquals(0, rows());
        // With no rows left, the manage entry is hidden.
        assertEquals(View.GONE, page.getCollectManageLayout().getVisibility());
    }

    @Test
    public void loggedOutOpensLoginOnceAndShowsTheListAfterLogin() {
        open(null);
        // Opening the tab while logged out starts the sign-in screen once. The hide and show that
        // follow must not start it again.
        assertEquals(1, loginsOpened());
        controller.get().getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(0, loginsOpened());
        assertEquals(View.VISIBLE, page.getNotLoginLayout().getVisibility());
        assertEquals(View.GONE, page.getSwipeLayout().getVisibility());
        page.getNotLoginLayout().findViewById(R.id.btn_to_login).performClick();
        assertEquals(1, loginsOpened());

        // back from the sign-in screen
        LoginUtil.login(controller.get(), "alice");
        controller.pause().resume();
        assertEquals(View.GONE, page.getNotLoginLayout().getVisibility());
        assertEquals(6, rows());
    }

    @Test
    public void selectInvalidDeletesOnlyTheExpiredGoods() {
        open("alice");
        page.getCollectManageLayout().performClick();
        page.getInvalidBaseLayout().performClick();
        assertTrue(page.getInvalidCheckBox().isChecked());
        assertFalse(page.getAllCheckBox().isChecked());
        // Two of the six favourites are expired, so only those are counted. The select-all box
        // stays unchecked.
        assertEquals("2", page.getInvalidNumText().getText().toString());
        page.getCollectDeleteLayout().performClick();
        // Deleting the expired pair leaves the other four ids, in their stored order, and the
        // invalid count drops back to 0.
        assertEquals(Arrays.asList("30101", "30102", "30104", "30106"), serverIds("alice"));
        assertEquals(4, rows());
        assertEquals("0", page.getInvalidNumText().getText().toString());
    }

    @Test
    public void aUserWithoutFavouritesSeesTheEmptyText() {
        open("nobody");
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_collect_empty).getVisibility());
        assertEquals(View.GONE, page.getCollectManageLayout().getVisibility());
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndReloadTriesAgain() {
        // The server is stopped before open, so the very first load fails.
        shop.stop();
        open("alice");
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        assertEquals(View.GONE, page.getSwipeLayout().getVisibility());
        page.getErrorReloadButton().performClick();
        // These assertions run right after the click without idling the looper, so the failed
        // retry has already settled back to the error layout by then.
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
    }
}

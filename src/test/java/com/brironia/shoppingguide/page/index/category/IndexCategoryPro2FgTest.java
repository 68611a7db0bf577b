/*
 * Robolectric tests for the category tab page inside IndexActivity, driven by the categories and
 * homeHotWords data of the shop server rule. openCategoryPage starts a fresh activity and clicks
 * the bottom-bar item labelled 分类, so a test can edit server data and open the page again to see
 * the new answer. find() looks up views only inside the IndexCategoryPro2Fg fragment, because
 * other pages reuse the same ids. The tests check the level-1 tab column, the level-2 pages,
 * search launch, static field clearing and the error layout.
 */
package com.brironia.shoppingguide.page.index.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.brironia.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brironia.shoppingguide.page.search.SearchActivity;
import com.dataoke.shoppingguide.app1338188.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private IndexActivity activity;

    @After
    public void clearHotWords() {
        // hotSearchList is static and is filled when the home page loads hot words, so it is
        // cleared after each test to keep one test's words out of the next.
        IndexHomePresenter.hotSearchList.clear();
    }

    /** Starts the app and opens the category tab of the bottom bar. */
    private void openCategoryPage() {
        // Replaces the field with a new activity, so a call made after server edits reads the
        // edited answers.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks every item labelled 分类; contentEquals compares the CharSequence without
            // converting it to a String first.
            if ("分类".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private VerticalTabLayout tabs() {
        return find(R.id.tab_layout_category_level1);
    }

    private int tabCount() {
        // The tab views sit inside the layout's first child, so that child's child count is the
        // number of tabs.
        return ((ViewGroup) tabs().getChildAt(0)).getChildCount();
    }

    private float tabColumnWeight() {
        // The tab column's weight within its LinearLayout parent sets how wide the column is
        // drawn.
        return ((LinearLayout.LayoutParams) tabs().getLayoutParams()).weight;
    }

    private ViewPager pager() {
        return find(R.id.vertical_viewpager_category_level1);
    }

    /** The view of the level-2 page titled title. */
    private View page(String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Level-2 pages are matched by the text of their title view. The first match wins, and
            // no match fails the test.
            if (fragment instanceof CategoryLevel2Fg && title.contentEquals(
                    ((TextView) fragment.getView().findViewById(R.id.tv_category_level2_title)).getText())) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The view with this id on the category page (the other pages hold views with the same ids). */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexCategoryPro2Fg) {
                return (T) fragment.getView().findViewById(id);
            }
        }
        // Null when no IndexCategoryPro2Fg is attached; visibility() and the other callers then
        // throw a NullPointerException.
        return null;
    }

    private int visibility(int id) {
        return find(id).getVisibility();
    }

    private Goods_Search_Hot_New startedSearch() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The keyword extra is read back as the Goods_Search_Hot_New the page sent.
        return (Goods_Search_Hot_New) intent.getSerializableExtra("intent_keyword");
    }

    @Test
    public void listsTheCategoriesAsTabsAndPagesKeptInStep() {
        openCategoryPage();
        assertEquals(View.GONE, visibility(R.id.linear_loading));
        assertEquals(View.VISIBLE, visibility(R.id.linear_category_base));
        // Six categories in the server data give six tabs and six pager pages.
        assertEquals(6, tabCount());
        assertEquals("美食", ((TextView) tabs().getTabAt(2).findViewById(R.id.tv_category_level1_name)).getText().toString());
        assertEquals(6, pager().getAdapter().getCount());

        // Clicking a tab moves the pager, and moving the pager checks the matching tab and
        // unchecks the one checked before.
        tabs().getTabAt(2).performClick();
        assertEquals(2, pager().getCurrentItem());
        pager().setCurrentItem(4);
        assertTrue(tabs().getTabAt(4).isChecked());
        assertFalse(tabs().getTabAt(2).isChecked());

        // Lets the level-2 page at the pager's position finish loading before its grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = page("居家日用").findViewById(R.id.grid_category_level2);
        assertEquals(4, grid.getCount());
        // The item at position 1 of the 居家日用 grid starts a search for its name, 收纳.
        grid.performItemClick(null, 1, 1);
        assertEquals("收纳", startedSearch().getName());
    }

    @Test
    public void tabColumnIsWiderWhenAnyCategoryHasAnIcon() {
        openCategoryPage();
        // The weight is 0.30 when at least one category has an image; tab 0 shows its icon while
        // tab 3 hides its own.
        assertEquals(0.30f, tabColumnWeight(), 0f);
        assertEquals(View.VISIBLE, tabs().getTabAt(0).findViewById(R.id.img_category_level1_icon).getVisibility());
        assertEquals(View.GONE, tabs().getTabAt(3).findViewById(R.id.img_category_level1_icon).getVisibility());

        for (JsonElement category : shop.server.data("categories").getAsJsonArray()) {
            // Blanking every image on the server drops the weight to 0.25 on the next open, while
            // all six tabs remain.
            category.getAsJsonObject().addProperty("image", "");
        }
        openCategoryPage();
        assertEquals(0.25f, tabColumnWeight(), 0f);
        assertEquals(6, tabCount());
    }

    @Test
    public void anEmptyListShowsNoTabsOrPages() {
        JsonArray categories = shop.server.data("categories").getAsJsonArray();
        // Removing index 0 until the array is empty leaves an empty array under the key, not a
        // missing key.
        while (categories.size() > 0) {
            categories.remove(0);
        }
        openCategoryPage();
        assertEquals(View.VISIBLE, visibility(R.id.linear_category_base));
        assertEquals(View.GONE, visibility(R.id.linear_net_error_reload));
        assertEquals(0, tabCount());
        assertEquals(0, pager().getAdapter().getCount());
        // With no categories there is no icon, so the narrower weight is used.
        assertEquals(0.25f, tabColumnWeight(), 0f);

        // an answer without a list shows the same
        shop.server.data().remove("categories");
        // data() with no key gives the whole answer object. With the categories key removed
        // entirely, the page again shows no error layout and no tabs.
        openCategoryPage();
        assertEquals(View.GONE, visibility(R.id.linear_net_error_reload));
        assertEquals(0, tabCount());
    }

    @Test
    public void aClosedPageLeavesNoViewsInStaticFields() {
        openCategoryPage();
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentByTag("分类")).commitNow();
        // Removing the fragment by its 分类 tag must null the static fields that hold the activity,
        // views and adapter, so a closed page keeps none of them alive.
        assertNull(IndexCategoryPro2Fg.tabLayout);
        assertNull(IndexCategoryPro2Fg.viewPager);
        assertNull(IndexCategoryPro2Fg.activity);
        assertNull(IndexCategoryPro2Fg.adapter);
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndRetryLoads() throws Exception {
        // With the server stopped, the request fails: the error layout shows, loading goes GONE,
        // and the base layout is INVISIBLE rather than GONE.
        shop.stop();
        openCategoryPage();
        assertEquals(View.VISIBLE, visibility(R.id.linear_net_error_reload));
        assertEquals(View.GONE, visibility(R.id.linear_loading));
        assertEquals(View.INVISIBLE, visibility(R.id.linear_category_base));

        // The URL returned by start(0) is written to the property again before the retry, so the
        // app reaches the restarted server even if its address changed.
        System.setProperty(ApiFactory.BASE_URL_SETTING, shop.server.start(0));
        // The retry runs synchronously under the rule's trampoline schedulers, so the reloaded
        // tabs are present at once.
        find(R.id.btn_net_error_reload).performClick();
        assertEquals(View.GONE, visibility(R.id.linear_net_error_reload));
        assertEquals(View.VISIBLE, visibility(R.id.linear_category_base));
        assertEquals(6, tabCount());
    }

    @Test
    public void searchBoxShowsTheAssignOneHotWordOrSearch() {
        // The home page loads the hot words from the server when the app starts.
        JsonArray words = shop.server.data("homeHotWords").getAsJsonArray();
        words.remove(1);
        // The added word with assign 1 is the one shown in the search box and sent to the search
        // screen; words.remove(1) first drops the second word.
        words.add(new Gson().fromJson("{name:'保温杯',assign:1}", JsonElement.class));
        openCategoryPage();
        TextView hint = find(R.id.tv_search_keyword);
        assertEquals("保温杯", hint.getText().toString());
        find(R.id.linear_title_search_bac).performClick();
        assertEquals("保温杯", startedSearch().getName());

        // With no word marked assign, the box shows 搜索 and the search opens with a null keyword
        // name.
        words.remove(words.size() - 1);
        openCategoryPage();
        hint = find(R.id.tv_search_keyword);
        assertEquals("搜索", hint.getText().toString());
        find(R.id.linear_title_search_bac).performClick();
        assertNull(startedSearch().getName());
    }
}

/*
 * Robolectric tests that open the goods detail screen for ids served through the shop server rule
 * and check what its rows, share posters and error layout show. open() builds the activity from a
 * goods extra and drains the main looper. row() then reads a laid-out list row by adapter
 * position. share() follows the share click into the share screen and collects its poster
 * fragments. Tests that edit shop.server data do so before opening, so the screen's requests see
 * the change.
 */
package com.brironia.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3000dp height lets the detail list lay out every row at once; findViewByPosition returns
 * null for rows that are not laid out, and row(activity, 5) must exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GoodsDetailActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static GoodsDetailActivity open(String id) {
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId(id);
        Intent intent = new Intent().putExtra(GoodsDetailNavigator.EXTRA_GOODS, goods);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Drains tasks posted to the main looper during setup, so the screen's posted updates have
        // run before the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(GoodsDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_goods_detail);
        // Null when the position has no laid-out view; callers dereference the result directly.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the share screen from the detail screen's share action; returns its posters. */
    private static List<Fragment> share(GoodsDetailActivity detail) {
        detail.findViewById(R.id.tv_goods_detail_share).performClick();
        // Robolectric records the intent the click would start instead of starting it, so the
        // share screen is built by hand from that intent.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        GoodsShareActivity activity = Robolectric.buildActivity(GoodsShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> posters = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only BaseMvpFragment instances count as posters; any other fragment the manager
            // holds is left out.
            if (fragment instanceof BaseMvpFragment) {
                posters.add(fragment);
            }
        }
        return posters;
    }

    @Test
    public void detailShowsPictureRowsCommentsAndHotSale() {
        GoodsDetailActivity activity = open("1001");
        assertEquals("Rice cooker 3L", text(activity.getWindow().getDecorView(), R.id.tv_goods_detail_title));
        View comments = row(activity, 0);
        assertEquals("评价（1.2万+）", text(comments, R.id.tv_commonts_counts));
        assertEquals("Cooks rice evenly, easy to clean.", text(comments, R.id.tv_commonts));
        RecyclerView tags = comments.findViewById(R.id.rv_comments_tag);
        assertEquals(3, tags.getChildCount());
        assertEquals("煮饭快(128)", ((TextView) tags.getChildAt(1)).getText().toString());

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Width and height pairs of the three picture rows at positions 1 to 3, in that order.
        int[][] sizes = {{750, 333}, {750, 1000}, {790, 500}};
        for (int i = 0; i < sizes.length; i++) {
            View pic = row(activity, i + 1).findViewById(R.id.item_graphic_pic);
            // Each picture row is scaled to the screen width: height = (int) (h * width / w). On a
            // 360-pixel-wide screen the 750x333 picture gets (int) (333 * 0.48) = 159.
            assertEquals((int) (sizes[i][1] * ((float) screenWidth / sizes[i][0])), pic.getLayoutParams().height);
        }

        RecyclerView hot = row(activity, 5).findViewById(R.id.recycler_goods_detail_hot_sale);
        assertEquals(4, hot.getChildCount());
        assertEquals("Desk lamp", text(hot.getChildAt(1), R.id.tv_goods_title));
        assertEquals("¥59", text(hot.getChildAt(1), R.id.tv_goods_price));
        // Clicking the second hot-sale item records a started activity whose goods extra carries
        // that item's id.
        hot.getChildAt(1).performClick();
        IntentGoodsDetailBean opened = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS);
        assertEquals("1003", opened.getId());
    }

    @Test
    public void shareShowsThePostersWithTheGoodsAndItsQrCode() {
        List<Fragment> posters = share(open("1001"));
        assertEquals(4, posters.size());
        for (Fragment poster : posters) {
            View root = poster.getView();
            assertEquals("Rice cooker 3L", text(root, R.id.tv_goods_name));
            assertEquals("89.9", text(root, R.id.tv_price));
            ImageView qr = root.findViewById(R.id.img_qr_share);
            assertEquals(View.VISIBLE, qr.getVisibility());
            assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void goodsWithoutCommentsShowsTheNoCommentsRow() {
        View comments = row(open("1002"), 0);
        assertEquals(View.VISIBLE, comments.findViewById(R.id.layout_no_comments).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.layout_content).getVisibility());
    }

    @Test
    public void twoPicturesOfferTheFirstPosterOnlyAndAFailedLinkShowsTheErrorImage() {
        // This is the picture list of the second entry in the server's goods data, edited before
        // the screen requests it.
        JsonArray pics = shop.server.data("goods").getAsJsonArray().get(1).getAsJsonObject().getAsJsonArray("pics");
        // Removing from the highest index down keeps each remaining index pointing at the same
        // picture. The goods is left with only the pictures before index 2.
        pics.remove(4);
        pics.remove(3);
        pics.remove(2);
        List<Fragment> posters = share(open("1002"));
        // With that few pictures only one poster is offered, and it is PosterOneFragment.
        assertEquals(1, posters.size());
        ImageView qr = posters.get(0).getView().findViewById(R.id.img_qr_share);
        assertTrue(posters.get(0) instanceof PosterOneFragment);
        // getCreatedFromResId tells which drawable resource the QR view was given; here it is the
        // error image.
        assertEquals(R.drawable.view_error_qr, shadowOf(qr.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedDetailRequestShowsTheErrorLayout() {
        // The detail request for 9999 fails, so the error layout replaces loading and the share
        // action is hidden.
        GoodsDetailActivity activity = open("9999");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_net_error_reload).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_goods_detail_share).getVisibility());
    }
}

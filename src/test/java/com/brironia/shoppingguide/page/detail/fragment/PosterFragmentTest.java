/*
 * Robolectric tests that build the poster fragments directly from a GoodsShareBean parsed out of
 * JSON. Each poster is attached to a bare FragmentActivity, and the tests read the texts, tags and
 * QR view it renders. The default time zone is pinned to Asia/Shanghai around every test, because
 * the validity line is formatted from the end time in the default zone. restoreZone puts the
 * previous zone back so other tests keep theirs.
 */
package com.brironia.shoppingguide.page.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.dataoke.shoppingguide.app1338188.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PosterFragmentTest {
    // 2026-03-05 10:00 in Shanghai
    private static final String COUPON = "{title:'Rice cooker',price:'89.9',original_price:'119.90',quan_price:'30.00',"
            + "goods_price_text:'券后',goods_price_type:'到手价',is_tmall:1,goods_end_time:1772676000}";
    /**
     * Five picture URLs passed to the coupon posters; the goods in the no-coupon test gets null
     * instead.
     */
    private static final ArrayList<String> PICS = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/a.jpg",
            "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/c.jpg", "http://127.0.0.1:1/d.jpg", "http://127.0.0.1:1/e.jpg"));
    private TimeZone zone;

    @Before
    public void setZone() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static GoodsShareBean goods(String json) {
        // Gson's fromJson(String) reads leniently, which the single-quoted, unquoted-key JSON in
        // these tests relies on.
        return new Gson().fromJson(json, GoodsShareBean.class);
    }

    private static View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its view exists when the next line
        // reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPosterShowsTheCouponGoods() {
        GoodsShareBean bean = goods(COUPON);
        List<Fragment> posters = Arrays.asList(PosterOneFragment.newInstance(bean, PICS, true),
                PosterThreeFragment.newInstance(bean, PICS, true), PosterFourFragment.newInstance(bean, PICS, true),
                PosterFiveFragment.newInstance(bean, PICS, true));
        for (Fragment poster : posters) {
            View root = show(poster);
            TextView origin = root.findViewById(R.id.tv_price_origin);
            // original_price '119.90' shows as ¥119.9, with the trailing zero dropped and the
            // strike-through paint flag set.
            assertEquals("¥119.9", origin.getText().toString());
            assertEquals(View.VISIBLE, origin.getVisibility());
            assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            assertEquals("89.9", text(root, R.id.tv_price));
            // With a coupon, the prefix is goods_price_text plus ¥. The no-coupon test below gets
            // goods_price_type plus ¥ instead.
            assertEquals("券后¥", text(root, R.id.tv_price_pre));
            // quan_price '30.00' is shown as 30元券.
            assertEquals("30元券", text(root, R.id.tv_coupon));
            assertEquals("Rice cooker", text(root, R.id.tv_goods_name));
            assertEquals("3月5日前有效", text(root, R.id.tv_limit_date));
            assertEquals(View.VISIBLE, root.findViewById(R.id.layout_coupon).getVisibility());
            // is_tmall 1 picks one long channel tag drawable; is_tmall 2 in the next test picks
            // the other one.
            assertEquals(R.drawable.view_ic_tmall_tag_long, shadowOf(((ImageView) root.findViewById(R.id.img_goods_channel)).getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, root.findViewById(R.id.tv_tip1).getVisibility());
        }
    }

    @Test
    public void withoutCouponAndTmallTheTaobaoPlainPriceShows() {
        // quan_price '0' counts as no coupon, so the coupon layout goes INVISIBLE rather than
        // GONE. With null pictures and a false flag, the tip and the QR view are INVISIBLE as
        // well.
        View root = show(PosterOneFragment.newInstance(goods("{title:'Cup',price:'9.9',quan_price:'0',goods_price_type:'到手价',is_tmall:2}"), null, false));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals("到手价¥", text(root, R.id.tv_price_pre));
        assertEquals("9.9", text(root, R.id.tv_price));
        assertEquals(R.drawable.view_ic_taobao_tag_long, shadowOf(((ImageView) root.findViewById(R.id.img_goods_channel)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_tip1).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.img_qr_share).getVisibility());
    }

    @Test
    public void qrCodeFollowsTheShareLink() {
        PosterFourFragment poster = PosterFourFragment.newInstance(goods(COUPON), PICS, false);
        ImageView qr = show(poster).findViewById(R.id.img_qr_share);
        // An empty link leaves the QR view visible but with no drawable.
        poster.showQrCode("", false);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNull(qr.getDrawable());

        // A real link is turned into a bitmap set on the view, yet the view itself now reads
        // INVISIBLE.
        poster.showQrCode("https://example.com/s/1", false);
        assertEquals(View.INVISIBLE, qr.getVisibility());
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}

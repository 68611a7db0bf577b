/*
 * Robolectric tests for IndexActivity against the shop server rule. They cover the home tab and
 * its search hint after start, and the back key closing the category panel. They also check that a
 * push intent delivered through newIntent moves the home pager to its first page, that recreation
 * keeps one page per bottom-bar tab, and that Rx answers arriving after destroy are dropped. The
 * home pager is reached through IndexHomeNewFragment's static viewPager field.
 */
package com.brironia.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** A type-13 push: the home goes to its first tab with goods h5 first. */
    private static IntentDataBean push13() {
        IntentDataBean push = new IntentDataBean();
        push.setType(13);
        push.setUrl("h5");
        return push;
    }

    @Test
    public void startShowsHomeBackClosesPanelNewIntentReachesFeed() {
        // The data is edited before the activity starts, so the config request already answers
        // with 推荐 as the first title, and the bottom bar's first label shows it.
        shop.server.data("homeIndexConfig").getAsJsonObject().getAsJsonArray("titles").set(0, new JsonPrimitive("推荐"));
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        IndexActivity activity = controller.get();
        assertEquals("推荐", ((TextView) ((ViewGroup) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(0)).getText().toString());
        assertEquals("蓝牙耳机", ((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());

        View panel = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // onKeyDown returns true for back while the panel is open, so the activity consumes the
        // key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The panel only reads GONE after main-looper work posted up to one second ahead has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        // Keys other than back are not consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Moves the home pager away from page 0 first, so the later return to page 0 can only come
        // from the push.
        IndexHomeNewFragment.viewPager.setCurrentItem(2, false);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push13()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
        // getItem(0) of the home pager's adapter gives the first feed fragment, whose first list
        // row is checked.
        RecyclerView feed = ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.swipe_target);
        TextView firstTitle = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_pick_goods_title);
        assertEquals("抽纸整箱24包", firstTitle.getText().toString());
    }

    @Test
    public void recreatedActivityShowsOnePageForItsTab() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.linear_index_bottom_bar)).getChildAt(2).performClick();
        // After recreate with the third tab selected, frame_index_content must hold exactly two
        // children: the first hidden, the second shown.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = controller.get().findViewById(R.id.frame_index_content);
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());

        // the restored home's feed takes a type-13 push
        ((ViewGroup) controller.get().findViewById(R.id.linear_index_bottom_bar)).getChildAt(0).performClick();
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push13()));
        // Back on the first tab, the push leaves the first child shown.
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
    }

    @Test
    public void answersThatArriveAfterTheAppClosesAreDropped() {
        // Replaces the rule's trampoline for the main thread, so answers wait in this scheduler
        // until triggerActions is called.
        TestScheduler main = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of the default handler; the
        // rule's reset restores the default afterwards.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.linear_index_bottom_bar)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // Delivers the queued main-thread answers only after destroy. The list must stay empty, so
        // no late delivery may fail into the global handler.
        main.triggerActions();
        assertEquals(new ArrayList<Throwable>(), errors);
    }
}

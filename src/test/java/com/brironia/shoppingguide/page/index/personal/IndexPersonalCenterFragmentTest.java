package com.brironia.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brironia.shoppingguide.ShopServerRule;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.brironia.shoppingguide.page.personal.login.UserLoginActivity;
import com.brironia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.brironia.shoppingguide.page.point.SignInActivity;
import com.brironia.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app1338188.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Kept so the logged-out test can pause and resume the same activity after logging in.
     */
    private ActivityController<IndexActivity> controller;

    private IndexActivity openPersonal() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ViewGroup bar = activity.findViewById(R.id.linear_index_bottom_bar);
        // Every child of the bar is cast to TextView, so a child of another type would throw here.
        // The loop clicks every child whose text matches, not just the first.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        // Runs the work posted to the main thread, including delivery of the server's answers, so
        // the views are filled in before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(IndexActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Returns the intent the click started, or null if it started none; callers then read its
     * component or data.
     */
    private static Intent click(IndexActivity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedInShowsTheServersUserAndModules() {
        // Logging in before the activity is built means the tab's first requests already carry the
        // token "alice". The server answers the display name "Alice" and the figures below.
        LoginUtil.login(RuntimeEnvironment.getApplication(), "alice");
        IndexActivity activity = openPersonal();
        assertEquals("Alice", text(activity, R.id.tv_personal_login_register));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_sign_remind));
        assertEquals(View.GONE, visibility(activity, R.id.linear_not_sign_remind));
        // The points are an integer, and both estimates keep two decimal places as text.
        assertEquals("1280", text(activity, R.id.tv_personal_module_point_info_num));
        assertEquals("36.50", text(activity, R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("112.80", text(activity, R.id.tv_personal_module_point_info_estimate_last_month));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_personal_center_config_act_base));
        GridView tools = activity.findViewById(R.id.grid_personal_center_tools);
        // Each grid's count equals the number of entries the server's module data gives it: 2, 1
        // and 3.
        assertEquals(2, ((GridView) activity.findViewById(R.id.grid_personal_center_tk_tools)).getCount());
        assertEquals(1, ((GridView) activity.findViewById(R.id.grid_personal_center_activity)).getCount());
        assertEquals(3, tools.getCount());

        // Scrolling down by 40 pixels is enough to give the title bar a nonzero alpha.
        activity.findViewById(R.id.scroll_personal).scrollTo(0, 40);
        assertTrue(activity.findViewById(R.id.linear_personal_title_base).getAlpha() > 0f);

        // Clicks position 1 with id 1 and no view. The second tool is a web link, opened as an
        // ACTION_VIEW intent with the feedback address.
        tools.performItemClick(null, 1, 1);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://m.shopping.example/feedback", link.getDataString());
        // When logged in, the sign-in entry opens SignInActivity. Logged out, the same view opens
        // UserLoginActivity.
        assertEquals(SignInActivity.class.getName(),
                click(activity, activity.findViewById(R.id.linear_personal_sign_in)).getComponent().getClassName());
        assertEquals(UserSettingNewActivity.class.getName(),
                click(activity, activity.findViewById(R.id.linear_personal_to_setting)).getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsLoginTextThatOpensLoginAndTheUserAfterIt() {
        IndexActivity activity = openPersonal();
        assertEquals("登录/注册", text(activity, R.id.tv_personal_login_register));
        assertEquals(View.GONE, visibility(activity, R.id.linear_personal_point_info));
        assertEquals(UserLoginActivity.class.getName(),
                click(activity, activity.findViewById(R.id.tv_personal_login_register)).getComponent().getClassName());
        assertEquals(UserLoginActivity.class.getName(),
                click(activity, activity.findViewById(R.id.linear_personal_sign_in)).getComponent().getClassName());

        // back from the sign-in screen
        LoginUtil.login(activity, "alice");
        // Pausing and resuming stands in for coming back from the login screen; after it, the name
        // shows the logged-in user.
        controller.pause().resume();
        assertEquals("Alice", text(activity, R.id.tv_personal_login_register));
    }

    @Test
    public void blocksTheServerLeavesOutAreHidden() {
        // Removes the config and activities blocks from the server's data before the tab requests
        // it. Those two blocks are then hidden while the tools block still shows.
        shop.server.data("personalModules").getAsJsonObject().remove("config");
        shop.server.data("personalModules").getAsJsonObject().remove("activities");
        IndexActivity activity = openPersonal();
        assertEquals(View.GONE, visibility(activity, R.id.linear_personal_center_config_act_base));
        assertEquals(View.GONE, visibility(activity, R.id.linear_personal_center_activity_base));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_personal_center_tools_base));
    }
}

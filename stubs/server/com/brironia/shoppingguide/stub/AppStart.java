/*
 * The start under Robolectric, which stands in for the Android host: starts the stand-in shop
 * server, points the app at it, starts IndexActivity, opens each bottom tab in turn and prints the
 * texts each screen shows. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.brironia.shoppingguide.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app1338188.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        String url = server.start(0);
        System.out.println("shop stand-in server at " + url);
        System.setProperty(ApiFactory.BASE_URL_SETTING, url);
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            settle();
            ViewGroup bottomBar = activity.findViewById(R.id.linear_index_bottom_bar);
            for (int i = 0; i < bottomBar.getChildCount(); i++) {
                TextView tab = (TextView) bottomBar.getChildAt(i);
                tab.performClick();
                settle();
                System.out.println("== " + tab.getText() + " ==");
                List<String> texts = new ArrayList<>();
                collectTexts(activity.findViewById(R.id.frame_index_content), texts);
                System.out.println(String.join(" | ", texts));
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app's background requests finish and their answers reach the views. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown text views under view, in layout order. */
    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

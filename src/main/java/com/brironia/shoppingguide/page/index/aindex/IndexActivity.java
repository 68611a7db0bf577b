/*
 * Builds the pages in a fixed order, gives each a tab in the bottom bar, and shows one fragment at
 * a time by hiding and showing, so pages keep their state between tab switches. Each page's title
 * doubles as its fragment tag, which lets onCreate pick up fragments the fragment manager restored
 * and use them in place of fresh ones. current is -1 until the first selectPage; it decides which
 * page gets the back key and new intents, and it is saved so the same tab returns after
 * recreation. After setup, two requests update the tab titles and the unread dot.
 */
package com.brironia.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brironia.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.brironia.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.brironia.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.brironia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brironia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The start: a bottom bar over the index pages. The back key goes first to the current page's static
 * key handler, which returns true when it has used the key; a new intent goes to the current page.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * Returns true when the page used the key. Pages supply static methods as handlers, and a null
     * handler sends the key straight to the activity.
     */
    interface KeyHandler {
        boolean onKey(int keyCode, KeyEvent event);
    }

    /**
     * fragment is not final because onCreate may swap in a restored fragment; tab is filled in by
     * onCreate.
     */
    static class Page {
        final String title;
        BaseChildFragment fragment;
        final KeyHandler keyHandler;
        TextView tab;

        Page(String title, BaseChildFragment fragment, KeyHandler keyHandler) {
            this.title = title;
            this.fragment = fragment;
            this.keyHandler = keyHandler;
        }
    }

    private final List<Page> pages = new ArrayList<>();
    private LinearLayout bottomBar;
    /**
     * -1 means no page has been shown yet; selectPage then has nothing to hide.
     */
    private int current = -1;

    /**
     * List order is tab order: refreshIndexInfo maps titles by this order, and refreshIndexStatus
     * puts its dot on the last page.
     */
    private void createPages() {
        pages.add(new Page("首页", IndexHomeNewFragment.newInstance("home"), IndexHomeNewFragment::handleBackKey));
        pages.add(new Page("分类", IndexCategoryPro2Fg.newInstance(), IndexCategoryPro2Fg::isNotBackKey));
        pages.add(new Page("咚咚抢", IndexDdqNewFragment.newInstance("ddq"), IndexDdqNewFragment::isNotBackKey));
        pages.add(new Page("9.9包邮", IndexNineNewFragment.newInstance("index_nine"), IndexNineNewFragment::isNotBackKey));
        // This page has no key handler, so back on it always reaches the activity.
        pages.add(new Page("收藏", IndexCollectFragment.newInstance("collect"), null));
        pages.add(new Page("我的", IndexPersonalCenterFragment.newInstance("personal"), IndexPersonalCenterFragment::isNotBackKey));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        bottomBar = findViewById(R.id.linear_index_bottom_bar);
        createPages();
        for (int i = 0; i < pages.size(); i++) {
            final int index = i;
            Page page = pages.get(i);
            // After recreation the manager already holds the fragments added under each title;
            // reusing them avoids adding a second copy.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(page.title);
            if (restored != null) {
                page.fragment = (BaseChildFragment) restored;
            }
            page.tab = new TextView(this);
            page.tab.setText(page.title);
            page.tab.setGravity(Gravity.CENTER);
            page.tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPage(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share, one sixth each for six pages.
            bottomBar.addView(page.tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!pages.isEmpty()) {
            // Restores the saved tab; current is still -1, so selectPage never returns early here.
            selectPage(savedInstanceState != null ? savedInstanceState.getInt("current") : 0);
        }
        refreshIndexInfo();
        refreshIndexStatus();
    }

    private Map<String, String> params(String route) {
        Map<String, String> maps = new HashMap<>();
        maps.put("r", route);
        return RequestParamsUtil.buildParams(maps, this);
    }

    /**
     * Reloads the bottom bar's titles, in page order, from the API's index config.
     */
    public void refreshIndexInfo() {
        ApiFactory.getApi(ApiFactory.BASE_URL).getIndexConfig(params("index/config"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String> titles = response.getData().getTitles();
                    // Stops at the shorter list: 4 titles for 6 pages rename the first four tabs
                    // and leave the rest. Only the tab text changes; fragment tags keep the
                    // original titles.
                    for (int i = 0; i < pages.size() && i < titles.size(); i++) {
                        pages.get(i).tab.setText(titles.get(i));
                    }
                }, throwable -> LogUtil.error("IndexActivity--refreshIndexInfo--HTTP_ERROR-->" + throwable));
    }

    /**
     * Reloads the user's state: a dot on the last tab (the personal centre's) while there are
     * unread messages.
     */
    public void refreshIndexStatus() {
        ApiFactory.getApi(ApiFactory.BASE_URL).getUserState(params("index/user_state"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A drawable of 0 removes any dot, so 3 unread messages show it and 0 clears
                    // it.
                    int dot = response.getData().getUnread() > 0 ? R.drawable.shape_index_msg_dot : 0;
                    pages.get(pages.size() - 1).tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, dot, 0);
                }, throwable -> LogUtil.error("IndexActivity--refreshIndexStatus--HTTP_ERROR-->" + throwable));
    }

    /**
     * Shows the page at index and hides the one shown before.
     */
    public void selectPage(int index) {
        // Clicking the current tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // Hidden, not removed, so the old page keeps its views and state.
            transaction.hide(pages.get(current).fragment);
            pages.get(current).tab.setTextColor(Color.parseColor("#333333"));
        }
        Fragment fragment = pages.get(index).fragment;
        // A page is added, with its title as tag, only on its first visit; later visits just show
        // it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_index_content, fragment, pages.get(index).title);
        }
        // Runs the transaction at once, so isAdded is up to date for the next selectPage.
        transaction.commitNow();
        pages.get(index).tab.setTextColor(Color.parseColor("#FF2E4B"));
        current = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reselect this tab.
        outState.putInt("current", current);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyHandler handler = current >= 0 ? pages.get(current).keyHandler : null;
        // Only the back key goes to the page's handler; if the handler returns false, or the page
        // has none, the activity handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && handler != null && handler.onKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent. Only the current page receives it;
        // hidden pages do not.
        setIntent(intent);
        if (current >= 0) {
            pages.get(current).fragment.onNewIntent(intent);
        }
    }
}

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
import com.brironia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: a bottom bar over the index pages. Keys go first to the current page's static key
 * handler, which returns true when it has used the key; a new intent goes to the current page.
 */
public class IndexActivity extends AppCompatActivity {
    interface KeyHandler {
        boolean onKey(int keyCode, KeyEvent event);
    }

    static class Page {
        final String title;
        final BaseChildFragment fragment;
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
    private int current = -1;

    private void createPages() {
        pages.add(new Page("分类", IndexCategoryPro2Fg.newInstance(), IndexCategoryPro2Fg::isBackKey));
        pages.add(new Page("咚咚抢", IndexDdqNewFragment.newInstance("ddq"), IndexDdqNewFragment::isBackKey));
        pages.add(new Page("9.9包邮", IndexNineNewFragment.newInstance("index_nine"), IndexNineNewFragment::isNotBackKey));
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
            page.tab = new TextView(this);
            page.tab.setText(page.title);
            page.tab.setGravity(Gravity.CENTER);
            page.tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPage(index);
                }
            });
            bottomBar.addView(page.tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!pages.isEmpty()) {
            selectPage(0);
        }
    }

    /**
     * Shows the page at index and hides the one shown before.
     */
    public void selectPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages.get(current).fragment);
            pages.get(current).tab.setTextColor(Color.parseColor("#333333"));
        }
        Fragment fragment = pages.get(index).fragment;
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_index_content, fragment);
        }
        transaction.commitNow();
        pages.get(index).tab.setTextColor(Color.parseColor("#FF2E4B"));
        current = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyHandler handler = current >= 0 ? pages.get(current).keyHandler : null;
        if (handler != null && handler.onKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (current >= 0) {
            pages.get(current).fragment.onNewIntent(intent);
        }
    }
}

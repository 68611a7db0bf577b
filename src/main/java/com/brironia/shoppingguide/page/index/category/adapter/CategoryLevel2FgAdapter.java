/*
 * Gives the pager one CategoryLevel2Fg per level-1 category, all sharing the same pageName.
 * FragmentStatePagerAdapter keeps saved state, not fragments, for pages off screen.
 */
package com.brironia.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brironia.shoppingguide.page.index.category.CategoryLevel2Fg;
import com.brironia.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.brironia.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.List;

/**
 * A page per level-1 category, showing its level-2 categories; pageName is the statistics
 * position of their clicks.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel1> categories;
    private final String pageName;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, DummyViewPager viewPager,
                                   String pageName) {
        super(fm);
        this.categories = categories;
        this.pageName = pageName;
    }

    /** Replaces the categories; every page is made anew. */
    public void setData(List<CategoryLevel1> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fg.newInstance(categories.get(position), pageName);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every old page is gone, which is how
        // notifyDataSetChanged in setData rebuilds pages even at unchanged positions.
        return POSITION_NONE;
    }
}

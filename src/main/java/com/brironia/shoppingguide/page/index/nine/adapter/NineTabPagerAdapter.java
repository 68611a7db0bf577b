/*
 * Backs the 9.9 pager. getItem builds a fresh NineNewListFragment from the tab at each position,
 * and POSITION_NONE from getItemPosition makes notifyDataSetChanged drop every existing page. So
 * setTabs replaces all pages, even those at unchanged positions.
 */
package com.brironia.shoppingguide.page.index.nine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brironia.shoppingguide.page.index.nine.NineNewListFragment;
import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;

import java.util.List;

/**
 * A list page per 9.9 tab. New tabs make every page anew, so each loads its modules again.
 */
public class NineTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference and returned as is by getTabs, so it is the same list IndexNinePresenter
     * searches in jumpPage.
     */
    private List<NineEntryBean> tabs;

    public NineTabPagerAdapter(FragmentManager manager, List<NineEntryBean> tabs) {
        super(manager);
        this.tabs = tabs;
    }

    public List<NineEntryBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<NineEntryBean> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return NineNewListFragment.newInstance(tabs.get(position));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // No page ever keeps its position, so after setTabs every page is destroyed and built
        // again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}

/*
 * Contract for a screen that is set up once by initData and then fetches goods by a load type.
 */
package com.brironia.shoppingguide.page.index.nine.presenter;

/**
 * Drives the gather goods list screen.
 */
public interface NineGatherPresenter {
    void initData();

    /**
     * 70002 first load, 70001 refresh, 70003 the next page.
     */
    void loadData(int type);
}

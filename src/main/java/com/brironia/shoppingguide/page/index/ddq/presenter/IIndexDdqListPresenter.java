/*
 * Contract a round's list page uses to set up its list, load its goods and keep the float button
 * in step with scrolling.
 */
package com.brironia.shoppingguide.page.index.ddq.presenter;

public interface IIndexDdqListPresenter {
    int REQUEST_REFRESH = 70001;
    int REQUEST_FIRST = 70004;

    /**
     * Sets up the goods list, its scroll tracking and the error reload.
     */
    void initListData();

    /**
     * Loads the round's goods: REQUEST_FIRST with the loading layout, REQUEST_REFRESH from a pull.
     */
    void requestGoodsList(int type);

    /**
     * Shows the float button for the list scrolled to position (its last visible item).
     */
    void updatePosition(int position);
}

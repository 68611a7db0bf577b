package com.brironia.shoppingguide.page.index.home.presenter;

/**
 * Loads a home web column into its web view.
 */
public interface WebColumnPresenter {
    /** Sets up the web view and the reload button. */
    void init();

    /** Loads the column's URL, showing the loading layout until it is done. */
    void loadData();
}

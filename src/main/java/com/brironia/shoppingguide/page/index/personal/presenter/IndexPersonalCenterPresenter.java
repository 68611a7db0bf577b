package com.brironia.shoppingguide.page.index.personal.presenter;

/**
 * Drives the personal centre's views.
 */
public interface IndexPersonalCenterPresenter {
    /** Wires the clicks of the fixed entries. */
    void init();

    /** The user block, sign bar, points and estimates: from the API when logged in. */
    void refreshUserInfo();

    /** The config banner and the three tool grids from the API. */
    void refreshModules();
}

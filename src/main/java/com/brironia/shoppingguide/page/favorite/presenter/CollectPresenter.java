/*
 * The favourites page's presenter: init wires the views once, then load fetches and shows the
 * list.
 */
package com.brironia.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    /** Wires the page's views: list, manage bar, float button, reload and login buttons. */
    void init();

    /** Loads the user's favourites: 70002 the first load (loading layout), 70001 a refresh. */
    void load(int type);
}

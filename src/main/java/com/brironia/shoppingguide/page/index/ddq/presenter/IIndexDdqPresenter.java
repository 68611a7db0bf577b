/*
 * Contract for the rush-buy page that loads its rounds.
 */
package com.brironia.shoppingguide.page.index.ddq.presenter;

public interface IIndexDdqPresenter {
    /**
     * Loads the rounds and shows them as the indicator strip over a pager of round lists.
     */
    void initPageData();
}

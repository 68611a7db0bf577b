/*
 * Has getters only, so its values are set from outside this class. It is Serializable so
 * NineNewListFragment can keep it in its argument bundle.
 */
package com.brironia.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

/**
 * A navigation entry or a tab of the 9.9 gather: the shown title and the tag the server knows it by.
 */
public class NineEntryBean implements Serializable {
    private String title;
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}

/*
 * Holds the selected home tab as static state for the whole process, starting at "-1".
 */
package com.brironia.shoppingguide.data.local;

/**
 * The home tab selected, "-1" when the home page is gone.
 */
public final class TabSelectionStore {
    private static String selected = "-1";

    private TabSelectionStore() {
    }

    public static void setSelected(String tab) {
        selected = tab;
    }
}

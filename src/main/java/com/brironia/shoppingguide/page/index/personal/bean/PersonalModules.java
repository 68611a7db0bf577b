/*
 * Carries the personal centre's configurable blocks from the server to the personal centre
 * presenter. These are one banner entry, three lists of grid entries, and a map from fixed-entry
 * keys to links. Each getter returns its field as it is, with no defaults.
 */
package com.brironia.shoppingguide.page.index.personal.bean;

import java.util.List;
import java.util.Map;

/**
 * The personal centre's configured blocks: the banner, the three tool grids and the links of the
 * fixed entries (order, footprint, point rules/withdraw/store). A block the server leaves out is
 * null.
 */
public class PersonalModules {
    /**
     * One tappable item: the presenter shows its title and icon and opens its link when tapped.
     */
    public static class Entry {
        private String title;
        private String icon;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }

    private Entry config;
    private List<Entry> tk_tools;
    private List<Entry> activities;
    private List<Entry> tools;
    /**
     * Keyed by names such as order, footprint and point_store, which the presenter looks up when a
     * fixed entry is clicked.
     */
    private Map<String, String> links;

    public Entry getConfig() {
        return config;
    }

    public List<Entry> getTkTools() {
        return tk_tools;
    }

    public List<Entry> getActivities() {
        return activities;
    }

    public List<Entry> getTools() {
        return tools;
    }

    public Map<String, String> getLinks() {
        return links;
    }
}

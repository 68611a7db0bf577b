/*
 * Groups the plain data types the home's API answers are read into: the index config, the user's
 * state, the home tabs, a picture-and-URL entry and a page of goods.
 */
package com.brironia.shoppingguide.page.index.home.bean;

import com.brironia.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * What the home's API routes answer.
 */
public final class HomeData {
    /**
     * Private, since the outer class is only a namespace for the nested types.
     */
    private HomeData() {
    }

    /** The app's index config: the bottom bar's titles, in page order. */
    public static class IndexConfig {
        /**
         * Like every field here, it is only read through a getter; nothing in these classes
         * assigns it, so an absent value stays null or 0.
         */
        private List<String> titles;

        public List<String> getTitles() {
            return titles;
        }
    }

    /** The user's state: unread messages and whether the user signed in today (1). */
    public static class UserState {
        private int unread;
        private int signed;

        public int getUnread() {
            return unread;
        }

        public int getSigned() {
            return signed;
        }
    }

    /** A home tab: type "feed" (the picked feed) or "web" (a web column at url). */
    public static class Tab {
        private String id;
        private String name;
        private String type;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /** An entry on the home (the strategy button, the float ad): its picture and the URL it opens. */
    public static class Entry {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A page of goods and how many there are in all. */
    public static class GoodsPage {
        private List<NormGoodsBean> list;
        /**
         * HomePickPresenter asks for the next page only while its loaded count is below this.
         */
        private int total;

        public List<NormGoodsBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}

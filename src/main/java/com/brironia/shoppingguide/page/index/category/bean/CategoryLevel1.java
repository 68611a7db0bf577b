/*
 * Serializable so CategoryLevel2Fg can carry it in its arguments. Level2 must be Serializable too,
 * because the children list is written along with it. Both classes have getters only.
 */
package com.brironia.shoppingguide.page.index.category.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A level-1 category with its level-2 categories; image may be empty.
 */
public class CategoryLevel1 implements Serializable {
    private String name;
    private String image;
    private List<Level2> children;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Level2> getChildren() {
        return children;
    }

    public static class Level2 implements Serializable {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}

/*
 * One element of the hot search word list. A missing assign key leaves it 0, so that word is not
 * the one marked.
 */
package com.brironia.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; assign 1 marks the one shown in the search boxes.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}

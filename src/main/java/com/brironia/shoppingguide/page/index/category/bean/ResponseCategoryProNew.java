/*
 * Carries a status code and the level-1 category list; both are only read, through their getters.
 */
package com.brironia.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The answer of r=list/cates: the level-1 categories.
 */
public class ResponseCategoryProNew {
    private int status;
    private List<CategoryLevel1> data;

    public int getStatus() {
        return status;
    }

    public List<CategoryLevel1> getData() {
        return data;
    }
}

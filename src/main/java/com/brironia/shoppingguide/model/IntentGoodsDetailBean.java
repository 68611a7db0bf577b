/*
 * Serializable so it can travel as an intent extra. The detail screen sends its id in the request
 * and shows its name as the title until the loaded detail arrives.
 */
package com.brironia.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail screen is opened with.
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    private int fromType;
    private String goodsName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}

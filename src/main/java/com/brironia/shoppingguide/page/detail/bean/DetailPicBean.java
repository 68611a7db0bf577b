/*
 * Gson fills one element of detail_pics. GoodsDetailAdapter binds each one to its own picture row,
 * in list order.
 */
package com.brironia.shoppingguide.page.detail.bean;

/**
 * One picture of a goods' detail description, with its size in pixels.
 */
public class DetailPicBean {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

/*
 * Serializable so it travels as an intent extra from the detail screen to the share screen, which
 * passes it with its pics to each poster fragment. Gson fills it, and absent numbers stay 0.
 */
package com.brironia.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods' share data: what the posters print. Prices are text as the API sends them; the end
 * time is in seconds.
 */
public class GoodsShareBean implements Serializable {
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    /**
     * Kept as the API's text; nothing here interprets these two values.
     */
    private String goods_price_type;
    private int is_tmall;
    /**
     * In seconds, so code that works in milliseconds must multiply by 1000.
     */
    private long goods_end_time;
    /** The goods' main pictures, for the posters. */
    private ArrayList<String> pics;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public ArrayList<String> getPics() {
        return pics;
    }
}

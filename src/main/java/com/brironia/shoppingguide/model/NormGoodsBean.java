/*
 * Read-only goods record that Gson fills by field name, so the underscore names must match the
 * API's keys. With getters only, its values come from deserialization alone. A missing text key
 * stays null, while a missing sell_num or is_tmall stays 0.
 */
package com.brironia.shoppingguide.model;

import java.io.Serializable;

/**
 * A goods as the lists show it. Prices are text as the API sends them.
 */
public class NormGoodsBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String quan_price;
    private int sell_num;
    private int is_tmall;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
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

    public int getSell_num() {
        return sell_num;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}

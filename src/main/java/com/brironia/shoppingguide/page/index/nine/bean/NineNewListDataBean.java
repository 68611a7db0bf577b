/*
 * RecNineNewModuleAdapter compares type with TYPE_HOT to give the module a single row. Any other
 * type gives an optional title row followed by one row per goods in list.
 */
package com.brironia.shoppingguide.page.index.nine.bean;

import com.brironia.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * A module of a 9.9 tab: a hot list ("hot") shown as one row, or a titled run of goods rows.
 */
public class NineNewListDataBean {
    /**
     * Compared with equals, so a case-sensitive match is required.
     */
    public static final String TYPE_HOT = "hot";

    private String type;
    private String title;
    private List<NormGoodsBean> list;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }
}

/*
 * Holds getters only for one page of goods, its page number and the total count; nothing in this
 * class sets them.
 */
package com.brironia.shoppingguide.page.index.nine.bean;

import com.brironia.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * One page of a gather's goods and the count of all of them.
 */
public class NineGoodsPageBean {
    private List<NormGoodsBean> list;
    private int page;
    private int total;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}

/*
 * A null or empty goodsList makes the detail adapter leave out both hot-sale rows.
 */
package com.brironia.shoppingguide.page.detail.model;

import com.brironia.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * The hot-sale goods shown under a goods' detail.
 */
public class HotSaleGoods {
    private List<NormGoodsBean> goodsList;

    public List<NormGoodsBean> getGoodsList() {
        return goodsList;
    }
}

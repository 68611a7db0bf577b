/*
 * Adds to the normal goods bean an int flag that reads as invalid only when it equals 1.
 */
package com.brironia.shoppingguide.page.favorite.bean;

import com.brironia.shoppingguide.model.NormGoodsBean;

/**
 * A collected goods; invalid is 1 once its offer has expired.
 */
public class CollectGoodsBean extends NormGoodsBean {
    private int invalid;

    public boolean isInvalid() {
        return invalid == 1;
    }
}

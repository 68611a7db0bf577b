package com.brironia.shoppingguide.page.index.home.presenter;

import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {
    /**
     * The hot search words, loaded by the home page and read by the other search boxes.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
